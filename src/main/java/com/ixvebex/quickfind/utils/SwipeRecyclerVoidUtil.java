/*
 * Holds a context, a string resource id and a text size, and exposes a SwipeMenuCreator that gives
 * every row the same single right-side swipe button built from them.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvebex.quickfind.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class SwipeRecyclerVoidUtil {
    private Context context;
    private int text;
    private int textSize;
    public SwipeRecyclerVoidUtil(Context context, int text, int textSize){
        this.context = context;
        this.text = text;
        this.textSize = textSize;
    }
    public SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator(){
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {

            // The position is not consulted, so each row gets an item as wide as the dp_70
            // dimension and as tall as the row; the left menu gets no items.
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem addItem = new SwipeMenuItem(context).setBackground(R.color.c_ffCC00).setText(text)
                    .setTextSize(textSize).setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(addItem);//侧滑右侧添加菜单项
        }
    };
}
