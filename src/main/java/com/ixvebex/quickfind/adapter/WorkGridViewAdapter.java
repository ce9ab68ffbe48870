/*
 * Finds each grid cell's item by offsetting the grid position with curIndex * pageSize, and
 * reports that whole-list index as the item id for the highlight and for taps. Cells reuse the
 * convertView the grid passes back and inflate layout_grid_item only when there is none.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.IndustryTypeWorkBean;

import java.util.List;

/**
 * One page of the job industry grid: the items page * pageSize up to pageSize of them from
 * the whole list. The first item of the list (全部, all) starts highlighted, as the fragment's tap
 * handling assumes.
 */
public class WorkGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<IndustryTypeWorkBean.DataBean> mDatas;
    private int curIndex;
    private int pageSize;

    public WorkGridViewAdapter(Context context, List<IndustryTypeWorkBean.DataBean> mDatas, int curIndex, int pageSize) {
        this.context = context;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Example: 20 items in pages of 8 give page counts of 8, 8 and 20 - 16 = 4; a curIndex
        // past the last page would give a negative count.
        return Math.min(pageSize, mDatas.size() - curIndex * pageSize);
    }

    @Override
    public IndustryTypeWorkBean.DataBean getItem(int position) {
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_grid_item, parent, false);
        }
        TextView tv_grid_item = convertView.findViewById(R.id.tv_grid_item);
        tv_grid_item.setText(getItem(position).getTypeName());
        // Item id 0 is the list's first item, so the c_ffCC00 highlight appears on page 0 only.
        tv_grid_item.setTextColor(context.getResources().getColor(
                getItemId(position) == 0 ? R.color.c_ffCC00 : R.color.c_333333));
        return convertView;
    }
}
