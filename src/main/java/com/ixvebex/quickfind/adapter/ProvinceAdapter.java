/*
 * Shows provinces in a BaseQuickAdapter list with one text per item. convert writes the province
 * name and picks its color from the item's status flag. Changing isStatus on an item and notifying
 * the adapter therefore recolors that row.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.ProvinceBean;

import java.util.List;

/**
 * description: 省份适配器，选中的省份高亮显示
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean.DataBean, BaseViewHolder> {
    public List<ProvinceBean.DataBean> provinceBeans;
    public Context context;

    public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean.DataBean item) {
        helper.setText(R.id.tv_address_name, item.getProvinceName());
        // A true status gives the first color and false gives the second; parseColor runs again on
        // each bind.
        helper.setTextColor(R.id.tv_address_name, item.isStatus() ?
                Color.parseColor("#ffcc00") : Color.parseColor("#444444"));
    }
}
