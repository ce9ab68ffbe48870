/*
 * Lists town names with BaseQuickAdapter, using the row layout id given by the caller. Each name
 * is coloured yellow when its status flag is true and dark grey otherwise.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.TownBean;

import java.util.List;

public class TownAdapter extends BaseQuickAdapter<TownBean.DataBean, BaseViewHolder> {

    private Context context;
    private List<TownBean.DataBean> townBeans;


    public TownAdapter(int layoutResId, @Nullable List<TownBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TownBean.DataBean item) {
        helper.setText(R.id.tv_address_name,item.getTownName());
        // The colour is set on every bind, in both cases, so a recycled row never keeps the
        // highlight of another town.
        helper.setTextColor(R.id.tv_address_name, item.isStatus() ? Color.parseColor("#ffcc00") : Color.parseColor("#444444"));

    }
}
