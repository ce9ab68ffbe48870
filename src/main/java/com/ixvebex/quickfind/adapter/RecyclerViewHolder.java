/*
 * Lets BaseRecyclerViewAdapter subclasses use BaseViewHolder's helpers, such as setting text by
 * view id, on their rows.
 */
package com.ixvebex.quickfind.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder for BaseRecyclerViewAdapter rows. getView finds a view of the row by id once and keeps
 * it for later binds.
 */
public class RecyclerViewHolder extends BaseViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
