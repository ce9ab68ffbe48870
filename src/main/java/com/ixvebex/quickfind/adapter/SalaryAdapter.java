/*
 * Shows salary labels in a list and gives each label one of three background colours, in a cycle
 * that repeats by position. The list and context are public fields set by the constructor, and the
 * row count follows the list's current size.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.bean.SalaryBean;

import java.util.List;

public class SalaryAdapter extends RecyclerView.Adapter<SalaryAdapter.ViewHolder> {



    public List<SalaryBean> salaryBeans;
    public Context context;

    public SalaryAdapter(Context context, List<SalaryBean> salaryBeans) {
        this.salaryBeans = salaryBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public SalaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.layout_salary_item, null);
        return new SalaryAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull SalaryAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tv_salary.setText(salaryBeans.get(i).getText());

        // (i+1)%3 yields only 1, 2 or 0, so every row takes exactly one branch. Index 0 gives 1,
        // index 1 gives 2, index 2 gives 0 and index 3 gives 1 again, so the colours repeat every
        // three rows. Setting the colour on each bind keeps recycled rows from showing a stale
        // tint.
        if ((i+1)%3 ==1){
            viewHolder.tv_salary.setBackgroundColor(context.getResources().getColor(R.color.c_ffEEab));
        }else if ((i+1)%3 ==2){
            viewHolder.tv_salary.setBackgroundColor(context.getResources().getColor(R.color.c_ffe2cb));
        }else if ((i+1)%3 == 0){
            viewHolder.tv_salary.setBackgroundColor(context.getResources().getColor(R.color.c_caf1ff));
        }
    }

    @Override
    public int getItemCount() {
        return salaryBeans.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_salary;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_salary = itemView.findViewById(R.id.tv_salary);

        }
    }
}
