/*
 * Puts the picked media and a trailing add cell in one RecyclerView under two view types that
 * share one layout; the type only decides how the shared image and delete views are set up.
 * Counting, typing and binding all read list.size() and selectMax, so a change to either, followed
 * by a notify call, decides whether the add cell appears. Taps go out through two listeners: the
 * add listener, which is always called, and an optional item listener.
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
import com.ixvebex.quickfind.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images (or videos) of a publish form, followed by an add cell while fewer than
 * selectMax are picked. Each picked cell has a delete control that removes it from the caller's
 * list; tapping the add cell asks the caller to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    // PictureConfig.TYPE_IMAGE or TYPE_VIDEO: what the add cell offers.
    private int mediaType;
    /**
     * Starts empty so counting works before setList; setList replaces this list rather than
     * filling it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine until setSelectMax is called; once list.size() reaches it, the add cell is dropped.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int mediaType) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mediaType = mediaType;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list, so deletes here show in it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 picks with selectMax 9 give 4 cells, the fourth being the add cell; 9 picks
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last pick is the add cell; when list.size() reaches
        // selectMax, that position is never asked for, because the count stops at list.size().
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The same holder serves both types, so each branch resets the scale type, content
        // description and delete visibility that the other branch sets.
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled cell may still have an image load pending.
            Glide.with(context).clear(holder.iv_grid_image);
            holder.iv_grid_image.setImageResource(android.R.drawable.ic_input_add);
            holder.iv_grid_image.setScaleType(ImageView.ScaleType.CENTER);
            holder.iv_grid_image.setContentDescription(mediaType == PictureConfig.TYPE_VIDEO ? "添加视频" : "添加图片");
            // INVISIBLE rather than GONE keeps the delete control's space, so the add cell lays
            // out like the media cells.
            holder.iv_grid_delete.setVisibility(View.INVISIBLE);
            holder.iv_grid_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // A compressed or cropped copy is shown in place of the original when there is one.
        String path = media.getPath();
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else if (media.isCut()) {
            path = media.getCutPath();
        }
        holder.iv_grid_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.iv_grid_image.setContentDescription(null);
        Glide.with(context).load(path).into(holder.iv_grid_image);
        holder.iv_grid_delete.setVisibility(View.VISIBLE);
        holder.iv_grid_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from the bound position, because
                // earlier deletes shift the cells; the checks drop a tap on a cell that is already
                // being removed.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // The add cell may come back, so every cell is rebound.
                    notifyDataSetChanged();
                }
            }
        });
        // The item listener is optional; without one, a tap on a picked image does nothing.
        holder.iv_grid_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_grid_image;
        ImageView iv_grid_delete;

        public ViewHolder(View view) {
            super(view);
            iv_grid_image = view.findViewById(R.id.iv_grid_image);
            iv_grid_delete = view.findViewById(R.id.iv_grid_delete);
            // The delete icon is set once per holder because it never changes between binds.
            iv_grid_delete.setImageResource(android.R.drawable.ic_delete);
        }
    }
}
