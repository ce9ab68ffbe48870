/*
 * Shows a text collapsed to a few lines, with an orange toggle row under it only when the text is
 * longer than that. setText and taps on the toggle both set collapsed and relayout and request a
 * layout; onMeasure then measures the text at full length, counts its lines, and only then sets
 * the line limit and the toggle's label and visibility.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvebex.quickfind.R;

/**
 * A text that shows at most MAX_COLLAPSED_LINES lines with a 展开 control under it when it is
 * longer; the control toggles between the whole text and the collapsed one (收起).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView tv_content;
    private TextView tv_expand;
    /**
     * Starts true and is set back to true by every setText, so new text always opens collapsed.
     */
    private boolean collapsed = true;
    // Set when the text or the state changes, so the next measure decides the control again.
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tv_content = new TextView(context);
        tv_content.setTextColor(getResources().getColor(R.color.c_333333));
        tv_content.setEllipsize(TextUtils.TruncateAt.END);
        addView(tv_content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_expand = new TextView(context);
        tv_expand.setTextColor(getResources().getColor(R.color.c_ff8f36));
        tv_expand.setPadding(0, 8, 0, 8);
        tv_expand.setVisibility(GONE);
        tv_expand.setOnClickListener(this);
        addView(tv_expand, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        collapsed = true;
        relayout = true;
        tv_content.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ordinary passes, such as those from the parent, keep the current line limit and toggle
        // state.
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measured once at full length to count the lines.
        tv_expand.setVisibility(GONE);
        // Without lifting the limit first, getLineCount would report the collapsed count, and a
        // collapsed text could never be found too long.
        tv_content.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A text of 3 lines or fewer returns here with the toggle gone, so it can be neither
        // expanded nor collapsed. The count depends on the width in widthMeasureSpec.
        if (tv_content.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // Example: a 5-line text while collapsed is cut to 3 lines ending in an ellipsis and shows
        // 展开; after a tap it keeps all 5 lines and shows 收起.
        if (collapsed) {
            tv_content.setMaxLines(MAX_COLLAPSED_LINES);
        }
        tv_expand.setText(collapsed ? "展开" : "收起");
        tv_expand.setVisibility(VISIBLE);
        // Measures again, because the limit and the toggle row have changed the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
