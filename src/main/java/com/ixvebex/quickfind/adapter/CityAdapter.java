/*
 * Shows each city's name in a BaseQuickAdapter row, painting it #ffcc00 when its status flag is
 * set and #444444 when it is not.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.CityBean;

import java.util.List;

/**
 * 城市
 */

public class CityAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {

    public Context context;
    public List<CityBean.DataBean> cityBeans;

    public CityAdapter(int layoutResId, @Nullable List<CityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DataBean item) {
        helper.setText(R.id.tv_address_name, item.getCityName());
        // The colour is set on every bind, so a recycled row never keeps an earlier item's
        // highlight. A status change shows only after the row is bound again.
        helper.setTextColor(R.id.tv_address_name, item.isStatus()?Color.parseColor("#ffcc00"):Color.parseColor("#444444"));
    }
}
