/*
 * Shows each county's name in a BaseQuickAdapter row, coloured #ffcc00 when the item's status flag
 * is true and #444444 otherwise.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.CountyBean;

import java.util.List;

/**
 * 地区
 */

public class CountyAdapter extends BaseQuickAdapter<CountyBean.DataBean, BaseViewHolder> {
    private Context context;
    private List<CountyBean.DataBean> countyBeans;

    public CountyAdapter(int layoutResId, @Nullable List<CountyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountyBean.DataBean item) {
        helper.setText(R.id.tv_address_name, item.getCountyName());
        // Both colours are set explicitly on every bind, so a reused row shows this item's state.
        // A status change needs a rebind before it appears.
        helper.setTextColor(R.id.tv_address_name, item.isStatus()?Color.parseColor("#ffcc00"):Color.parseColor("#444444"));
    }
}
