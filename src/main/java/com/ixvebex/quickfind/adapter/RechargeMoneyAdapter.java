/*
 * Shows recharge amounts as tiles, at most one of them highlighted, and reports each tap to
 * OnItemClick. selectPosition is the only selection state. A tap restyles the old and new tiles in
 * place through the RecyclerView passed to the constructor, looking up their holders with
 * findViewHolderForLayoutPosition rather than rebinding the list. onBindViewHolder itself sets
 * only the amount text and the click handler. setOnItemClick has to be called before the first
 * tap, because the handler calls the listener directly.
 */
package com.ixvebex.quickfind.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.CommonBean;

import java.util.List;

public class RechargeMoneyAdapter extends RecyclerView.Adapter<RechargeMoneyAdapter.ViewHolder>  {

    private Context context;
    private List<CommonBean> list;
    public  OnItemClick onItemClick;
    private RecyclerView recyclerView;

    public interface  OnItemClick{
        void  itemClicker(View view , int position);
    }


    public RechargeMoneyAdapter(Context context, List<CommonBean> list, RecyclerView recyclerView) {
        this.context = context;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RechargeMoneyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.layout_recharge_money_item, null);
        return new RechargeMoneyAdapter.ViewHolder(item);
    }
    /**
     * -1 means nothing is selected yet; otherwise it holds the layout position of the highlighted
     * tile. Only taps change it, and nothing sets it back to -1.
     */
    private int selectPosition = -1;
    @Override
    public void onBindViewHolder(@NonNull RechargeMoneyAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.tv_recharge_money.setText(list.get(position).getStr());
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: there is no old tile to grey out, so only the tapped one is turned
                // yellow.
                if (selectPosition == -1 ){
                    // findViewHolderForLayoutPosition returns null when no holder is laid out at
                    // that position, which is why each lookup is null-checked.
                    RechargeMoneyAdapter.ViewHolder selectedHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                    selectPosition = position;
                    onItemClick.itemClicker(v,selectPosition);
                    if (selectedHolder !=null){
                        selectedHolder.tv_recharge_money.setTextColor(context.getResources().getColor(R.color.c_333333));
                        selectedHolder.tv_recharge_money.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_fc0_bg));
                    }
                }else if (selectPosition>-1){
                    // Later taps grey the old tile first; if it has no laid-out holder, it is
                    // marked changed so it is rebound. Example: tapping 0 then 2 leaves
                    // selectPosition at 2, tile 0 grey and tile 2 yellow. Tapping 2 again greys
                    // and then re-yellows the same tile, so it stays selected.
                    RechargeMoneyAdapter.ViewHolder oldHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(selectPosition);
                    if (oldHolder!=null){
                        oldHolder.tv_recharge_money.setTextColor(context.getResources().getColor(R.color.c_999999));
                        oldHolder.tv_recharge_money.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_e8_bg));
                    }else{
                        notifyItemChanged(selectPosition);
                    }
                    selectPosition = position;
                    onItemClick.itemClicker(v,selectPosition);
                    RechargeMoneyAdapter.ViewHolder selectedHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(selectPosition);
                    if (selectedHolder !=null){
                        selectedHolder.tv_recharge_money.setTextColor(context.getResources().getColor(R.color.c_333333));
                        selectedHolder.tv_recharge_money.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_fc0_bg));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_recharge_money;
        public ViewHolder(View itemView) {
            super(itemView);
           tv_recharge_money = itemView.findViewById(R.id.tv_recharge_money);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
