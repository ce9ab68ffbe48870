/*
 * Builds the whole title bar in code: a 48dp-high RelativeLayout holding a left back arrow, a
 * full-width centred title, and a right image. Both side buttons start GONE and become visible
 * only through setLeftBack and setRightImage, which also attach their listeners. Sizes are
 * converted from dp with the display density.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvebex.quickfind.R;

/**
 * The screens' title bar: a back arrow on the left, a centred title and an image button on the
 * right. The arrow and the image show only once their click listeners are set. Its children are
 * built here, so layouts just declare the bar.
 */
public class TitleBarLayout extends RelativeLayout {

    /**
     * Drawn with backArrow() rather than loaded from a resource.
     */
    private ImageView iv_left_back;
    private TextView tv_title;
    private ImageView iv_right;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp48 = dp(48);
        // A minimum rather than a fixed height, so a taller layout_height from the layout still
        // applies.
        setMinimumHeight(dp48);

        iv_left_back = new ImageView(context);
        iv_left_back.setImageDrawable(backArrow());
        // CENTER shows the 24dp arrow at its own size in the middle of its 48dp square.
        iv_left_back.setScaleType(ImageView.ScaleType.CENTER);
        iv_left_back.setContentDescription("返回");
        iv_left_back.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(dp48, dp48);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(iv_left_back, leftParams);

        tv_title = new TextView(context);
        tv_title.setTextColor(getResources().getColor(R.color.c_333333));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        // Kept clear of the two side buttons so a long title never runs under them.
        tv_title.setPadding(dp48, 0, dp48, 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        addView(tv_title, titleParams);

        iv_right = new ImageView(context);
        iv_right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 12dp on each side of a 48dp square leaves 24dp for the icon, the same size as the back
        // arrow.
        iv_right.setPadding(dp(12), dp(12), dp(12), dp(12));
        iv_right.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp48, dp48);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(iv_right, rightParams);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. Example: at density 2.75, dp(48) is 132 and dp(12) is 33.5
        // + 0.5 cast down to 34? No: 12 × 2.75 = 33, plus 0.5 gives 33.5, which the cast truncates
        // to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A "<" chevron drawn as a stroke, 24dp square.
     */
    private ShapeDrawable backArrow() {
        Path path = new Path();
        path.moveTo(15, 5);
        path.lineTo(8, 12);
        path.lineTo(15, 19);
        // PathShape scales the path from this 24 by 24 space to the drawable's bounds, so the
        // stroke width of 2 scales along with it.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        Paint paint = arrow.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.c_333333));
        // Without an intrinsic size the ImageView would have no size to give the drawable and
        // nothing would show.
        arrow.setIntrinsicWidth(dp(24));
        arrow.setIntrinsicHeight(dp(24));
        return arrow;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setLeftBack(OnClickListener listener) {
        iv_left_back.setOnClickListener(listener);
        // Becomes visible only here; a bar whose screen never calls this shows no back arrow.
        iv_left_back.setVisibility(VISIBLE);
    }

    /**
     * Calling again replaces the image and the listener on the same view.
     */
    public void setRightImage(int resId, OnClickListener listener) {
        iv_right.setImageResource(resId);
        iv_right.setOnClickListener(listener);
        iv_right.setVisibility(VISIBLE);
    }
}
