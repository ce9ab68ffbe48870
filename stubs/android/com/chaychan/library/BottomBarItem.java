package com.chaychan.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for chaychan's BottomBarLayout library BottomBarItem (not served for the support
 * library): one tab of the bottom bar, an icon over a text, read from the layout's android:src,
 * android:text, android:textColor and android:textSize. The selected state reaches the icon and
 * the text, so state_selected selectors give the selected icon and colour.
 */
public class BottomBarItem extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.src, android.R.attr.text};   // ascending ids, as obtainStyledAttributes needs

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        ColorStateList colors = a.getColorStateList(1);
        if (colors != null) {
            text.setTextColor(colors);
        }
        Drawable drawable = a.getDrawable(2);
        icon.setImageDrawable(drawable);
        text.setText(a.getText(3));
        a.recycle();
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
