/*
 * Shows a list of LocalMedia images, loading each path with Glide using centre crop, a colour
 * placeholder and disk caching of all variants. Taps are reported through an optional
 * OnItemClickListener. The list given to the constructor is kept and read directly, so counts and
 * binds reflect its contents at the time the RecyclerView asks.
 */
package com.ixvebex.quickfind.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvebex.quickfind.R;

import java.util.List;

/**
 * 图片显示适配器,点击事件同九宫格样式
 */

public class GridImageShowAdapter extends RecyclerView.Adapter<GridImageShowAdapter.ViewHolder>{

    private List<LocalMedia> showBeans;

    private Context context;

    public GridImageShowAdapter(Context context, List<LocalMedia> showBeans) {
        this.context = context;
        this.showBeans = showBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.layout_image_show, null);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.color.c_3d3d3d)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(viewHolder.itemView.getContext())
                .load(showBeans.get(i).getPath())
                .apply(options)
                .into(viewHolder.iv_image_show);

        // The listener is checked at bind time, so one set later reaches only rows bound after
        // that.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than taken from the bound
                    // index, so it stays correct after items move. It can be
                    // RecyclerView.NO_POSITION during a layout change.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return showBeans.size() ;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image_show;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_image_show = itemView.findViewById(R.id.iv_image_show);
        }
    }

    protected GridImageShowAdapter.OnItemClickListener mItemClickListener;

    /**
     * Set this before rows are bound for their taps to be reported.
     */
    public void setOnItemClickListener(GridImageShowAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
