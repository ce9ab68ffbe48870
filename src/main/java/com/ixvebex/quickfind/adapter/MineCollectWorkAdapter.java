/*
 * Lists the job posts the user has collected. Each row shows an image via Glide, the title, a
 * labelled collect date, a short text and a delete control. BaseRecyclerViewAdapter supplies the
 * list and calls onBindData for each position. onBindData attaches the delete click handler, which
 * forwards to the listener set through setOnDeleteClickListener. The handler reads that field when
 * the click happens, not at bind time, so the listener can be set or replaced at any point.
 */
package com.ixvebex.quickfind.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.JobCollectionListBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

/**
 * description: 我的收藏的招聘信息适配器
 */

public class MineCollectWorkAdapter extends BaseRecyclerViewAdapter<JobCollectionListBean.DataBean.RecordsBean> {

    private Context context;
    /**
     * Read at click time, so setting it after rows are bound still takes effect; while it is null,
     * delete clicks do nothing.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public MineCollectWorkAdapter(Context context, List<JobCollectionListBean.DataBean.RecordsBean> data) {
        super(context, data, R.layout.layout_collection_work_item);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(RecyclerViewHolder holder, JobCollectionListBean.DataBean.RecordsBean bean, int position) {
        ImageView iv_icon_work_collection = holder.getView(R.id.iv_icon_work_collection);
        TextView tv_title_collection_work = holder.getView(R.id.tv_title_collection_work);
        TextView tv_issue_time_work = holder.getView(R.id.tv_issue_time_work);
        TextView tv_collection_work_content = holder.getView(R.id.tv_collection_work_content);
        TextView tv_work_collect_delete = holder.getView(R.id.tv_work_collect_delete);

        bean.getJobId();

        Glide.with(context).load(bean.getImages()).into(iv_icon_work_collection);
        tv_title_collection_work.setText(bean.getTitle());
        // A fixed label prefix is joined to the yyyy-MM-dd date by string concatenation, which is
        // the lint warning that SetTextI18n suppresses.
        tv_issue_time_work.setText("收藏于：" + DateUtils.dateToString(bean.getCollectionDate(), "yyyy-MM-dd"));
        tv_collection_work_content.setText(bean.getShortContent());

        // The listener is attached only once per view. It reads the holder's position at click
        // time, so it follows rows moved by an earlier removal.
        if (!tv_work_collect_delete.hasOnClickListeners()) {
            tv_work_collect_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or before a pending data change is laid out, and that
                        // value reaches the listener unchanged.
                        mDeleteClickListener.onDeleteClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns delete clicks into no-ops.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    /**
     * Receives the delete view and the row's adapter position at click time.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon_work_collection)
        ImageView iv_icon_work_collection;
        @BindView(R.id.tv_title_collection_work)
        TextView tv_title_collection_work;
        @BindView(R.id.tv_issue_time_work)
        TextView tv_issue_time_work;
        @BindView(R.id.tv_collection_work_content)
        TextView tv_collection_work_content;
        @BindView(R.id.tv_work_collect_delete)
        TextView tv_work_collect_delete;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
