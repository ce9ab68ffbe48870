/*
 * Turns each feedback record into one row of layout_advice_item, reading from the data list that
 * SimpleRecAdapter holds. The holder looks up the two text views once per inflated row, so binding
 * only sets text.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.AdviceBean;

/**
 * The user's past feedback: what was sent and the service's reply once there is one.
 */
public class AdviceAdapter extends SimpleRecAdapter<AdviceBean.DataBean, AdviceAdapter.ViewHolder> {

    public AdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_advice_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdviceBean.DataBean bean = data.get(position);
        holder.tv_advice_content.setText(bean.getContents());
        // TextUtils.isEmpty treats null and "" alike, so an unanswered record and one with a blank
        // reply both show 暂无回复 (no reply yet) rather than a bare 回复： prefix.
        if (TextUtils.isEmpty(bean.getReply())) {
            holder.tv_advice_reply.setText("暂无回复");
        } else {
            holder.tv_advice_reply.setText("回复：" + bean.getReply());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_advice_content;
        TextView tv_advice_reply;

        public ViewHolder(View view) {
            super(view);
            tv_advice_content = view.findViewById(R.id.tv_advice_content);
            tv_advice_reply = view.findViewById(R.id.tv_advice_reply);
        }
    }
}
