/*
 * Shows industry names as a single-choice list in which at most one row is selected.
 * onBindViewHolder colours each row from selectPosition. A tap selects, deselects or moves the
 * selection, repainting on-screen holders found through the RecyclerView passed to the
 * constructor. A new selection is reported to onItemClick, while clearing the selection is not
 * reported.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.bean.IndustrySelectBean;

import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder>{
    private Context context;
    private List<IndustrySelectBean> industryList;

    // 选择的索引
    private int selectPosition = -1;

    /**
     * Must be set before a row is tapped to select it, because the click handler calls it without
     * a null check.
     */
    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void itemClicker(View v , int position);
    }

    /**
     * Used only to find the on-screen holders of the old and new selection, so a tap can repaint
     * them without a full rebind.
     */
    private RecyclerView recyclerView;

    public IndustryAdapter(Context context, List<IndustrySelectBean> industryList, RecyclerView recyclerView) {
        this.context = context;
        this.industryList = industryList;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.layout_industry_popu_item, null);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // 展示数据
        viewHolder.tv_industry_name.setText(industryList.get(position).getName());
        // A recycled or rebound row takes its colours from selectPosition.
        if (selectPosition == position){
            viewHolder.tv_industry_name.setTextColor(context.getResources().getColor(R.color.c_ffCC00));
            viewHolder.tv_industry_name.setBackground(context.getResources().getDrawable(R.drawable.shape_selected_bg));
        }else {
            viewHolder.tv_industry_name.setTextColor(context.getResources().getColor(R.color.c_999999));
            viewHolder.tv_industry_name.setBackground(context.getResources().getDrawable(R.drawable.shape_select_bg));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断当前的点击是和之前点击的一样,为一样,就取消选中
                if (selectPosition == -1){// 当前没有选择任何数据的情况
                    // Nothing was selected before, so the tapped row becomes the selection, is
                    // reported, and is highlighted at once if its holder is on screen.
                    final ViewHolder selectedHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                    selectPosition = position;

                    onItemClick.itemClicker(v, selectPosition);

                    if (selectedHolder != null){
                        selectedHolder.tv_industry_name.setTextColor(context.getResources().getColor(R.color.c_ffCC00));
                        selectedHolder.tv_industry_name.setBackground(context.getResources().getDrawable(R.drawable.shape_selected_bg));
                    }
                }else if (selectPosition == position){// 当前选择的是已经选择了的,则取消选择.
                    final ViewHolder selectedHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(selectPosition);
                    if (selectedHolder != null){
                        selectedHolder.tv_industry_name.setTextColor(context.getResources().getColor(R.color.c_999999));
                        selectedHolder.tv_industry_name.setBackground(context.getResources().getDrawable(R.drawable.shape_select_bg));
                    }
                    selectPosition = -1;
                }else if (selectPosition > -1){// 选择了其他的,就需要取消之前的,
                    final ViewHolder oldHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(selectPosition);
                    if (oldHolder != null){
                        oldHolder.tv_industry_name.setTextColor(context.getResources().getColor(R.color.c_999999));
                        oldHolder.tv_industry_name.setBackground(context.getResources().getDrawable(R.drawable.shape_select_bg));
                    }else {
                        notifyItemChanged(selectPosition);
                    }
                    selectPosition = position;

                    onItemClick.itemClicker(v, selectPosition);

                    final ViewHolder selectedHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(selectPosition);
                    if (selectedHolder != null){
                        selectedHolder.tv_industry_name.setTextColor(context.getResources().getColor(R.color.c_ffCC00));
                        selectedHolder.tv_industry_name.setBackground(context.getResources().getDrawable(R.drawable.shape_selected_bg));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read straight from the list given to the constructor, so changes to it show after a
        // notify call.
        return industryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView tv_industry_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_industry_name = itemView.findViewById(R.id.tv_industry_name);
        }
    }
}
