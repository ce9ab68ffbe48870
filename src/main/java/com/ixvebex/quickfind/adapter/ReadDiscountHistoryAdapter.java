/*
 * Lists the discounts the user has read, showing each title and its read date as yyyy-MM-dd. Each
 * row has two callbacks: a tap on the row and a tap on its delete button. BaseRecyclerViewAdapter
 * holds the data and calls onBindData for each position. Both listener fields are set through
 * their setters and read only when a click happens, so either may be set before or after binding.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.ReadDiscountBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

public class ReadDiscountHistoryAdapter extends BaseRecyclerViewAdapter<ReadDiscountBean.DataBean> {



    /**
     * Receives delete taps; while it is null they do nothing.
     */
    private MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener listener){
        myOnClickListener = listener;
    }

    /**
     * Receives row taps together with the tapped view; while it is null they do nothing.
     */
    private ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ReadDiscountHistoryAdapter(Context context, List<ReadDiscountBean.DataBean> data) {
        super(context, data, R.layout.layout_read_history_item);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ReadDiscountBean.DataBean bean, int position) {

        TextView tv_read_history_title = holder.getView(R.id.tv_read_history_title);
        TextView tv_read_history_time = holder.getView(R.id.tv_read_history_time);
        TextView btnDelete = holder.getView(R.id.btnDelete);
        // The row container is the tap target for opening an item, separate from the delete button
        // inside it.
        RelativeLayout rl_item = holder.getView(R.id.rl_item);

        tv_read_history_title.setText(bean.getTitle());
        tv_read_history_time.setText(DateUtils.dateToString(bean.getReadTime(), "yyyy-MM-dd"));

        // A new listener is set on every bind. It reads the holder's position at click time, so a
        // row moved up by a delete opens its own post.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        // The delete button also gets a fresh listener on each bind and passes only the position,
        // so the caller must map that position back to its own list.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The row tap callback gets the clicked view and the holder's adapter position.
     */
    public interface ItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * The delete callback gets only the adapter position, with no view.
     */
    public interface MyOnClickListener {
        void onClick(int position);
    }
}
