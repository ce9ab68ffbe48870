/*
 * Fills each row of the user's job-post history with the job's name, its last update date as
 * yyyy-MM-dd, and its status. BaseRecyclerViewAdapter supplies the list and the layout and calls
 * onBindData for each position. onBindData fetches the views by id from the RecyclerViewHolder it
 * is given. The nested ViewHolder binds the same three views through ButterKnife.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

public class IssueWorkHistoryAdapter extends BaseRecyclerViewAdapter<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> {

    public IssueWorkHistoryAdapter(Context context, List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> issueList) {
        super(context, issueList, R.layout.layout_my_issue_work_item);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, JobIssueHistoryBean.DataBean.RowsBean.JJobBean bean, int position) {

        // Views are fetched on every bind from the holder the base adapter passes in, not from the
        // fields of the nested ViewHolder.
        TextView tv_myIssue_work_title = holder.getView(R.id.tv_myIssue_work_title);
        TextView tv_myIssue_work_time = holder.getView(R.id.tv_myIssue_work_time);
        TextView tv_myIssue_work_state = holder.getView(R.id.tv_myIssue_work_state);

        tv_myIssue_work_title.setText(bean.getName());
        // Unlike the discount history rows, there is no zero check here: the renovate date goes to
        // DateUtils as it is.
        tv_myIssue_work_time.setText(DateUtils.dateToString(bean.getRenovateDate(), "yyyy-MM-dd"));
        tv_myIssue_work_state.setText(bean.getStatus());

    }

    public static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_myIssue_work_title)
        TextView tv_myIssue_work_title;
        @BindView(R.id.tv_myIssue_work_time)
        TextView tv_myIssue_work_time;
        @BindView(R.id.tv_myIssue_work_state)
        TextView tv_myIssue_work_state;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
