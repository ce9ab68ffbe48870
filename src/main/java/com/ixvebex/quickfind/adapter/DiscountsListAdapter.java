/*
 * Fills discount rows from DiscountListBean row data. onBindViewHolder reads a row and its nested
 * discount and fills the title, relative refresh time, start and end dates, the joined address and
 * the collect count. It also sets the collected icon, loads the avatar with Glide, and makes a tap
 * open DiscountDetailActivity for that discount's id. getLayoutId and newViewHolder give
 * SimpleRecAdapter the row layout and the holder type, and ViewHolder gets its views through
 * ButterKnife.
 */
package com.ixvebex.quickfind.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.DiscountListBean;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.DateUtils;
import com.ixvebex.quickfind.utils.MyCommonUtils;
import com.ixvebex.quickfind.utils.Constants;

/**
 * 信息适配器
 */

public class DiscountsListAdapter extends SimpleRecAdapter<DiscountListBean.DataBean.RowsBean, DiscountsListAdapter.ViewHolder> {

    public DiscountsListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_discounts_item_new;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // data belongs to SimpleRecAdapter; when it is null nothing is set, so the row keeps
        // whatever it showed before.
        if (data != null){
            DiscountListBean.DataBean.RowsBean rowsBean = data.get(position);
            String headSculpture = rowsBean.getHeadSculpture();
            boolean collection = rowsBean.isCollection();

            // Each row is expected to carry a discount; it supplies everything shown except the
            // avatar and the collected flag.
            DiscountListBean.DataBean.RowsBean.DiscountBean discount = rowsBean.getDiscount();
            long id = discount.getId();
            String name = discount.getName();
            long renovateDate = discount.getRenovateDate();
            long discountStartDate = discount.getDiscountStartDate();
            long failureDate = discount.getFailureDate();
            String countyName = discount.getCountyName();
            String townName = discount.getTownName();
            String detailedAddress = discount.getDetailedAddress();
            // The parts are joined with no separator, so county, town and detailed address run
            // together as one string. A missing part adds nothing.
            String address = (countyName == null ? "" : countyName) + (townName == null ? "" : townName)
                    + (detailedAddress == null ? "" : detailedAddress);
            int collectNumber = discount.getCollectCount();

            // A null name clears the title, so a recycled row does not show another item's name.
            if (name != null){
                holder.tvDiscountTitle.setText(name);
            }else {
                holder.tvDiscountTitle.setText("");
            }
            // The refresh time is shown relative to now; the start and end dates are formatted as
            // yyyy-MM-dd after their labels.
            holder.tvDiscountIssueTime.setText(MyCommonUtils.friendly_time(renovateDate));
            holder.tvDiscountStart.setText("开始: " + DateUtils.dateToString(discountStartDate, "yyyy-MM-dd"));
            holder.tvDiscountEnd.setText("结束: " + DateUtils.dateToString(failureDate, "yyyy-MM-dd"));

            // dontAnimate turns off Glide's transition, so a recycled row swaps straight to the
            // new avatar.
            RequestOptions options = new RequestOptions()
                    .dontAnimate();
            //加载网络图片
            if (!"".equals(headSculpture)){
                Glide.with(context).load(headSculpture)
                        .apply(options)
                        .into(holder.ivIconDiscounts);
            }else {
                holder.ivIconDiscounts.setImageResource(R.mipmap.account_icon_circle);
            }

            holder.tvDiscountAddressItem.setText(address);
            // A count of zero clears the label instead of showing 0, so only positive or negative
            // counts appear.
            if (collectNumber != 0){
                holder.tvCollectNum.setText(String.valueOf(collectNumber));
            }else {
                holder.tvCollectNum.setText("");
            }

            // 收藏状态
            if (collection){
                holder.im_collect_icon.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect_selected));
            }else {
                holder.im_collect_icon.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect));
            }

            // The listener captures this row's discount id, so a tap opens the item bound now.
            // Casting context to Activity means the adapter must be built with an Activity
            // context.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开信息详情页
                    DiscountDetailActivity.openActivity((Activity)context, Constants.mine_discount_list, id, true);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon_discounts)
        ImageView ivIconDiscounts;
        @BindView(R.id.tv_discount_title)
        TextView tvDiscountTitle;
        @BindView(R.id.tv_discount_issue_time)
        TextView tvDiscountIssueTime;
        @BindView(R.id.iv_discount_address)
        ImageView ivDiscountAddress;
        @BindView(R.id.tv_discount_address_item)
        TextView tvDiscountAddressItem;
        @BindView(R.id.tv_discount_start)
        TextView tvDiscountStart;
        @BindView(R.id.tv_discount_end)
        TextView tvDiscountEnd;
        @BindView(R.id.tv_read_times)
        TextView tvReadTimes;
        @BindView(R.id.im_collect_icon)
        ImageView im_collect_icon;
        @BindView(R.id.tv_collect_num)
        TextView tvCollectNum;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
