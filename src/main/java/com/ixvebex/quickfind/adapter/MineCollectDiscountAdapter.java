/*
 * Lists the discounts the user has collected. Each row shows an image loaded with Glide, a title,
 * a short text and the collect date as yyyy-MM-dd. BaseRecyclerViewAdapter holds the list and the
 * row layout and calls onBindData for each position. The context kept here is the one Glide loads
 * with, and the listener field uses the nested OnDeleteClickLister type.
 */
package com.ixvebex.quickfind.adapter;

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
import com.ixvebex.quickfind.model.DiscountCollectListBean;
import com.ixvebex.quickfind.utils.DateUtils;

import java.util.List;

/**
 * description: 我的收藏的优惠信息适配器
 */

public class MineCollectDiscountAdapter extends BaseRecyclerViewAdapter<DiscountCollectListBean.DataBean.RecordsBean> {

    /**
     * Kept apart from the base class so that onBindData can hand it to Glide.with.
     */
    private Context context;
    private MineCollectDiscountAdapter.OnDeleteClickLister mDeleteClickListener;

    public MineCollectDiscountAdapter(Context context, List<DiscountCollectListBean.DataBean.RecordsBean> data) {
        super(context, data, R.layout.layout_collection_discount_item);
        this.context = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DiscountCollectListBean.DataBean.RecordsBean bean, int position) {
        ImageView iv_icon_discount_collection = holder.getView(R.id.iv_icon_discount_collection);
        TextView tv_title_collection_discount = holder.getView(R.id.tv_title_collection_discount);
        TextView tv_collection_discount_content = holder.getView(R.id.tv_collection_discount_content);
        TextView tv_issue_time_discount = holder.getView(R.id.tv_issue_time_discount);

        // Glide is tied to the adapter's context rather than the row view, and no request options
        // are set, so there is no placeholder and Glide's default caching applies.
        Glide.with(context).load(bean.getImages()).into(iv_icon_discount_collection);
        tv_title_collection_discount.setText(bean.getTitle());
        tv_collection_discount_content.setText(bean.getShortContent());
        // The collection date is formatted with no zero check and with no label prefix, unlike the
        // work collection rows.
        tv_issue_time_discount.setText(DateUtils.dateToString(bean.getCollectionDate(), "yyyy-MM-dd"));
    }

    /**
     * The callback shape for a delete on a row is the clicked view plus the row's adapter
     * position.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

    /**
     * Holds the same four views by id through ButterKnife; onBindData reads them through
     * RecyclerViewHolder.getView instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon_discount_collection)
        ImageView iv_icon_discount_collection;
        @BindView(R.id.tv_title_collection_discount)
        TextView tv_title_collection_discount;
        @BindView(R.id.tv_collection_discount_content)
        TextView tv_collection_discount_content;
        @BindView(R.id.tv_issue_time_discount)
        TextView tv_issue_time_discount;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
