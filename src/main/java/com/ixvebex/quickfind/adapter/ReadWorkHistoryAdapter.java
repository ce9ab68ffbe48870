/*
 * Binds read-history entries, a title and a read date, into rows of the layout handed to the base
 * adapter, and passes two kinds of tap out to listeners set by the caller. A tap on the whole row
 * reaches ItemClickListener with the tapped view, while a tap on the delete button reaches
 * MyOnClickListener with only the position. Either listener may be left unset, and then that tap
 * does nothing.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.ReadWorkBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

public class ReadWorkHistoryAdapter extends BaseRecyclerViewAdapter<ReadWorkBean.DataBean> {
    private ItemClickListener itemClickListener;
    public interface ItemClickListener {
        void onClick(View view, int position);

    }
    public void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;

    }
    public ReadWorkHistoryAdapter(Context context, List<ReadWorkBean.DataBean> data) {
        super(context, data, R.layout.layout_read_history_item);
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, ReadWorkBean.DataBean bean, final int position) {
        TextView tv_read_history_title = holder.getView(R.id.tv_read_history_title);
        TextView tv_read_history_time = holder.getView(R.id.tv_read_history_time);
        TextView btnDelete = holder.getView(R.id.btnDelete);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        tv_read_history_title.setText(bean.getTitle());
        // Only the date part of the read time is shown, through the year-month-day pattern, so two
        // reads on the same day show the same text.
        tv_read_history_time.setText(DateUtils.dateToString(bean.getReadTime(),"yyyy-MM-dd"));
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reads the holder's position at click time, as the delete button does, so a
                    // row moved up by a delete opens its own post.
                    itemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener!=null){
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                    // being removed or the adapter has pending changes, so the delete listener
                    // should ignore -1.
                    myOnClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });

    }
    private MyOnClickListener myOnClickListener;
    public interface MyOnClickListener{
        public void onClick(int position);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


}
