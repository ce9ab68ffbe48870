/*
 * Binds system messages into rows: title, body, release date, an unread marker and an icon picked
 * by message type. A tap on a row hides the marker on screen and hands the view and the current
 * adapter position to ItemClickListener. Anything further, such as updating the message's status,
 * is left to the caller. With no listener set, a tap does nothing, not even hiding the marker.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.SystemMsgBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

public class SystemMsgAdapter extends BaseRecyclerViewAdapter<SystemMsgBean.DataBean.RowsBean> {
    private ItemClickListener itemClickListener;
    public interface ItemClickListener {
        void onClick(View view, int position);

    }
    public void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;

    }
    public SystemMsgAdapter(Context context, List<SystemMsgBean.DataBean.RowsBean> data) {
        super(context, data, R.layout.layout_system_msg_item);
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, SystemMsgBean.DataBean.RowsBean bean, final int position) {
        TextView tv_system_msg_title = holder.getView(R.id.tv_system_msg_title);
        TextView tv_system_msg_time = holder.getView(R.id.tv_system_msg_time);
        final TextView tv_systemList_sign = holder.getView(R.id.tv_systemList_sign);
        ImageView iv_icon_system = holder.getView(R.id.iv_icon_system);
        TextView tv_system_msg_content = holder.getView(R.id.tv_system_msg_content);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);

        tv_system_msg_title.setText(bean.getTitle());
        tv_system_msg_content.setText(bean.getMessage());
        tv_system_msg_time.setText(DateUtils.dateToString(bean.getReleaseTime(),"yyyy-MM-dd"));

        // Status 0 shows the marker and any other value hides it. Both branches set visibility
        // because a recycled row could otherwise keep the marker of the message it showed before.
        if (bean.getStatus()==0){
            tv_systemList_sign.setVisibility(View.VISIBLE);
        }else{
            tv_systemList_sign.setVisibility(View.GONE);
        }
        // A switch on a String throws NullPointerException for null, so getMessageType must not
        // return null. A type other than the three listed leaves the image view as it already is.
        switch(bean.getMessageType()){
            case "smile":
                iv_icon_system.setImageResource(R.mipmap.account_icon_square);
                break;
            case "cry":
                iv_icon_system.setImageResource(R.mipmap.account_icon_square_cry);
                break;
            case "normal":
                iv_icon_system.setImageResource(R.mipmap.app_logo);
                break;
            default:
                break;
        }

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Only the view changes; the bean's status stays as it was, so if the row is
                    // bound again before the caller updates it, the marker comes back.
                    tv_systemList_sign.setVisibility(View.GONE);
                    // The position is read at click time, so it follows rows moved by a delete.
                    itemClickListener.onClick(v, holder.getAdapterPosition());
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
