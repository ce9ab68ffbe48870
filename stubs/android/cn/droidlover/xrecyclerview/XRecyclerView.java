/** Replacement for XRecyclerView (not served for the support library): a RecyclerView that pages. */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The owner reports the loaded page with setPage(current, total). When the last row is on screen
 * and current &lt; total, onLoadMore(current + 1) is called once, until the next setPage.
 */
public class XRecyclerView extends RecyclerView {
    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    public XRecyclerView gridLayoutManager(Context context, int spanCount) {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        return this;
    }

    /**
     * Shows a line of text under the last row: "加载中..." while a page loads, "没有更多了" once
     * the last page is in.
     */
    public XRecyclerView useDefLoadMoreView() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xff999999);
        paint.setTextAlign(Paint.Align.CENTER);
        final int height = (int) (40 * getResources().getDisplayMetrics().density);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.bottom = height;
                }
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, State state) {
                View last = parent.getChildCount() == 0 ? null : parent.getChildAt(parent.getChildCount() - 1);
                if (last == null || parent.getChildAdapterPosition(last) != state.getItemCount() - 1) {
                    return;
                }
                String text = currentPage < totalPage ? "加载中..." : "没有更多了";
                c.drawText(text, parent.getWidth() / 2f, last.getBottom() + height / 2f - (paint.ascent() + paint.descent()) / 2, paint);
            }
        });
        return this;
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
    }

    /**
     * Starts again from page 1 and asks the listener to refresh.
     */
    public void onRefresh() {
        currentPage = 1;
        loadingMore = false;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void checkLoadMore() {
        LayoutManager manager = getLayoutManager();
        if (listener == null || loadingMore || currentPage >= totalPage || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = manager.getItemCount();
        if (count > 0 && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == count - 1) {
            loadingMore = true;
            listener.onLoadMore(currentPage + 1);
        }
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }
}
