/*
 * Shows the images of a list of IssueDialogImageBean items, each in one row whose layout holds a
 * single ImageView. The base SimpleRecAdapter supplies the data list and calls getLayoutId and
 * newViewHolder to build rows. onBindViewHolder then loads the row's image path into the holder's
 * image view through Glide. The nested ViewHolder fills its image field through ButterKnife when
 * it is constructed.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.IssueDialogImageBean;

public class IssueDialogImageAdapter extends SimpleRecAdapter<IssueDialogImageBean, IssueDialogImageAdapter.ViewHolder> {

    public IssueDialogImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_issue_dialog_iamge_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.i("imageDialog", data.get(position).getImagePath());
        // Center-crop fills the view, and a solid color shows until the load finishes.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a
        // rebound row can reload from cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.c_3d3d3d)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide is keyed to the item view's context, so the request follows that view's lifecycle.
        // Loading into the same ImageView replaces any earlier request from a recycled holder.
        Glide.with(holder.itemView.getContext()).load(data.get(position).getImagePath()).apply(options).into(holder.iv_issue_dialog);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_issue_dialog)
        ImageView iv_issue_dialog;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
