/*
 * Lays out children in wrapping rows, left to right, starting a new row when the next child plus
 * its horizontal margins would pass the width. onMeasure measures every child, stores each row's
 * height, the tallest child plus vertical margins, in mHeights and sets their sum as the height.
 * onLayout repeats the same width test against those stored rows to place children bottom-aligned
 * in each row. onLayout relies on mHeights, childCount and mTotalWidth left by the latest
 * onMeasure.
 */
package com.ixvebex.quickfind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLinearLayout extends LinearLayout{

    //总宽度
    private int mTotalWidth;
    //总高度
    private int mTotalHeight;

    /**
     * mCurrentWidth is the running right edge of the current row, margins included, and is reset
     * at each new row in both passes.
     */
    private int mCurrentWidth;
    private int mCurrentHeight;

    private int mMarginTop;
    private int mMarginLeft;
    private int mMarginBottom;
    private int mMarginRight;

    private  View currentView;

    private LayoutParams lp;

    //存储行的高度
    private List<Integer> mHeights ;

    private int childCount;

    public MyLinearLayout(Context context)
    {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        mHeights = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width LinearLayout measures here becomes the row wrap limit; the height from this
        // call is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("onMeasure:","............onMeasure");
        //获取总宽度
        mTotalWidth = getMeasuredWidth();

        mHeights.clear();
        mTotalHeight = 0;
        mCurrentWidth = 0;
        mCurrentHeight = 0;

        int mLineHeight = 0;

        childCount = getChildCount();

        Log.i("childCount:............",childCount+"");

        // Example, width 300, zero margins, children 100x40, 150x50, 120x30: the first two fit at
        // 250, making a row of 50; the third reaches 370, so 50 is stored, a new row starts at
        // 120, and as the last child it stores 30, for a total of 80.
        for (int i = 0; i < childCount; i++) {
            currentView = getChildAt(i);
            measureChild(currentView, widthMeasureSpec, heightMeasureSpec);
            lp = (LayoutParams) currentView.getLayoutParams();

            mMarginBottom = lp.bottomMargin;
            mMarginLeft = lp.leftMargin;
            mMarginRight = lp.rightMargin;
            mMarginTop = lp.topMargin;

            mCurrentWidth = mCurrentWidth + currentView.getMeasuredWidth() + mMarginLeft + mMarginRight;

            //如果总宽度小于限制宽度，说明在当前行
            if(mCurrentWidth <= mTotalWidth){
                //当前行高等于该view的高度加margin
                mLineHeight = Math.max(mLineHeight,currentView.getMeasuredHeight() + mMarginBottom + mMarginTop);

                // The last child closes its row here, since no later child would reach the wrap
                // branch that stores it; with no children nothing is stored and the height is 0.
                if(i == childCount - 1){
                    //如果最后一行，则最后一行高度为当前行高
                    mHeights.add(mLineHeight);
                    //总高度等于高度累加
                    mTotalHeight += mLineHeight;
                }
            }else {//另起一行，这里需要重置宽度

                //总高度为之前的高度加上上一行的最高高度
                mTotalHeight += mLineHeight;
                //记录上一行高度
                mHeights.add(mLineHeight);
                //当前宽度
                mCurrentWidth = 0;

                mCurrentWidth += currentView.getMeasuredWidth() + mMarginLeft + mMarginRight;
                mLineHeight = currentView.getMeasuredHeight() + mMarginBottom + mMarginTop;

                if(i == childCount - 1){
                    //如果最后一行，则最后一行高度为当前行高
                    mHeights.add(mLineHeight);
                    //总高度等于高度累加
                    mTotalHeight += mLineHeight;
                }
            }
        }
        setMeasuredDimension(mTotalWidth,mTotalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("onLayout:............","onLayout:");
        int j  = 0;
        mCurrentHeight = 0;
        // j carries over between rows, so each row resumes at the first child the previous row
        // could not fit.
        for (int i = 0; i < mHeights.size(); i++) {

            mCurrentWidth = 0;
            // mCurrentHeight holds the bottom of the current row. It starts from 0 on each layout
            // pass and grows by each row height.
            mCurrentHeight = mCurrentHeight + mHeights.get(i);

            for (;j < childCount;) {
                currentView = getChildAt(j);
                lp = (LayoutParams) currentView.getLayoutParams();

                mMarginBottom = lp.bottomMargin;
                mMarginLeft = lp.leftMargin;
                mMarginRight = lp.rightMargin;
                mMarginTop = lp.topMargin;

                mCurrentWidth = mCurrentWidth + currentView.getMeasuredWidth() + mMarginLeft + mMarginRight;
                // This is the same cumulative width test as in onMeasure; a child that does not
                // fit ends this row and is placed first in the next.
                if(mCurrentWidth > mTotalWidth){
                    break;
                }else{
                    // The right edge is the running width minus the right margin and the bottom is
                    // the row bottom minus the bottom margin, so shorter children line up at the
                    // row's bottom; in the example, the 100x40 child gets top 10 in the row of
                    // height 50.
                    currentView.layout(mCurrentWidth - currentView.getMeasuredWidth() - mMarginRight,mCurrentHeight - currentView.getMeasuredHeight() - mMarginBottom,
                            mCurrentWidth - mMarginRight,mCurrentHeight - mMarginBottom);
                    j++;
                }
            }
        }
        Log.i("onLayout:..mHeights....",""+mHeights.size());
    }
}
