/*
 * Inflates itemLayout for every row and hands each row's item, with its position, to the
 * subclass's onBindData. There is only one view type, so every row shares the same layout.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter over the caller's own list: the list is kept, not copied, so the caller changes
 * it and then calls the notify methods. Each row is the itemLayout, bound in onBindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context context;
    private List<T> data;
    private int itemLayout;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int itemLayout) {
        this.context = context;
        this.data = data;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row gets layout params from the
        // RecyclerView while the RecyclerView adds the view itself.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached and data.get is
        // never called on null.
        return data == null ? 0 : data.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T bean, int position);
}
