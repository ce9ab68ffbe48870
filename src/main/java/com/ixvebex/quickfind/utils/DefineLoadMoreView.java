/*
 * Footer view that SwipeRecyclerView drives through its load-more callbacks, showing a status text
 * for the loading, waiting, finished and error states. onWaitToLoadMore stores the listener that a
 * click on the footer later calls, so clicks do nothing until that callback has run.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DefineLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {
    private TextView mTvMessage;
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener;
    private ProgressBar mProgressBar;
    public DefineLoadMoreView(Context context){
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // Stays hidden until the first callback makes it visible.
        setVisibility(View.GONE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts 60dp to pixels with rounding: a density of 2.0 gives 120.5, which the int cast
        // truncates to 120.
        int minHeight = (int) ((60.0F * displayMetrics.density) + 0.5D);
        setMinimumHeight(minHeight);
        inflate(context, R.layout.layout_footer, this);
        this.mTvMessage = findViewById(R.id.tv_load);
        setOnClickListener(this);
    }
    @Override
    public void onLoading() {
        setVisibility(View.VISIBLE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText("正在努力加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            // Empty data with nothing more to load keeps the footer's space but hides its text.
            if (dataEmpty) {
                mTvMessage.setVisibility(View.INVISIBLE);
                mTvMessage.setText("暂时没有数据");
            } else {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText("我也是有底线的");
            }
        } else
            setVisibility(View.INVISIBLE);
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
        setVisibility(View.VISIBLE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText("点我加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(View.VISIBLE);
        mTvMessage.setVisibility(View.VISIBLE);
        // Any listener stored earlier by onWaitToLoadMore stays set, so a click on the footer
        // still calls it after an error.
        mTvMessage.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (this.mLoadMoreListener != null)
            this.mLoadMoreListener.onLoadMore();
    }
}
