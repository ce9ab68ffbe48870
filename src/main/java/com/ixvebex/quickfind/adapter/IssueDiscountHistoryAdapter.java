/*
 * Fills each row of the user's issued-discount history from a DiscountBean: the title, optional
 * start and end dates, the last update date and the status. BaseRecyclerViewAdapter owns the list
 * and the row layout. It calls onBindData for each position with the holder, the bean and its
 * index, and the holder looks views up by id.
 */
package com.ixvebex.quickfind.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

public class IssueDiscountHistoryAdapter extends BaseRecyclerViewAdapter<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> {

    public IssueDiscountHistoryAdapter(Context context, List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> discountBeans) {
        // Every row uses layout_issue_discount_mine_item, and the list passed here is the one the
        // base adapter binds from.
        super(context, discountBeans, R.layout.layout_issue_discount_mine_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(RecyclerViewHolder holder, DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean bean, int position) {
        TextView tv_myIssue_discount_title = holder.getView(R.id.tv_myIssue_discount_title);
        TextView tv_myIssue_discount_start = holder.getView(R.id.tv_myIssue_discount_start);
        TextView tv_myIssue_discount_end = holder.getView(R.id.tv_myIssue_discount_end);
        TextView tv_myIssue_discount_time = holder.getView(R.id.tv_myIssue_discount_time);
        TextView tv_myIssue_discount_state = holder.getView(R.id.tv_myIssue_discount_state);

        tv_myIssue_discount_title.setText(bean.getName());
        // Zero means no start date, so the start label is emptied. Otherwise the date is shown
        // as yyyy-MM-dd with the start suffix.
        if (bean.getDiscountStartDate() != 0) {
            tv_myIssue_discount_start.setText(DateUtils.dateToString(bean.getDiscountStartDate(), "yyyy-MM-dd") + " 开始");
        } else {
            tv_myIssue_discount_start.setText("");
        }
        // The end date follows the same rule: zero empties the end label.
        if (bean.getFailureDate() != 0) {
            tv_myIssue_discount_end.setText(DateUtils.dateToString(bean.getFailureDate(), "yyyy-MM-dd") + " 结束");
        } else {
            tv_myIssue_discount_end.setText("");
        }
        // The update date has no zero check, so a zero value goes to DateUtils.dateToString as it
        // is.
        tv_myIssue_discount_time.setText(DateUtils.dateToString(bean.getRenovateDate(), "yyyy-MM-dd"));
        // The status goes to setText unchanged; this adapter does no mapping of it.
        tv_myIssue_discount_state.setText(bean.getStatus());
    }

}
