/*
 * The Builder collects the settings. create() inflates the layout into the instance's own
 * PopupWindow, applies size, animation, focus and outside-touch settings, hands the view to the
 * ViewInterface for binding, and returns the instance. showAtLocation dims the host window before
 * showing it, and every way of closing goes through the overridden dismiss, which undims. Dimming
 * and undimming therefore always come in pairs.
 */
package com.ixvebex.quickfind.utils.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout with Builder. The builder's ViewInterface gets the inflated
 * view to bind it; the window behind is dimmed to the background level while the popup shows.
 * It holds its PopupWindow rather than extending it: the android-all jar compiled against here
 * also has PopupWindow's hidden showAtLocation(IBinder, ...), which makes the callers'
 * showAtLocation(findViewById(...), ...) ambiguous on a subclass.
 */
public class CommonPopupWindow {

    private Context context;
    /**
     * Copied from the builder in create(); the default 1.0f means showing does not dim at all.
     */
    private float backGroundLevel = 1.0f;
    /**
     * Overriding dismiss rather than adding a listener also covers the caller's own dismiss(),
     * which calls this.
     */
    private PopupWindow popupWindow = new PopupWindow() {
        @Override
        public void dismiss() {
            // Also reached on an outside touch or Back.
            super.dismiss();
            setWindowAlpha(1.0f);
        }
    };

    private CommonPopupWindow(Context context) {
        this.context = context;
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Sets the alpha of the activity window behind the popup; 1.0f is undimmed.
     */
    private void setWindowAlpha(float level) {
        // With a context that is not an Activity there is no window to change, so the popup shows
        // undimmed.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = level;
            window.setAttributes(params);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dim is applied before showing, so it never appears after the popup.
        setWindowAlpha(backGroundLevel);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        /**
         * WRAP_CONTENT sizes the popup to its measured content when no size is set.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        /**
         * -1 marks "not set", and create() then keeps the PopupWindow's default animation.
         */
        private int animationStyle = -1;
        /**
         * Defaults to true, so a popup closes on an outside touch unless the builder says
         * otherwise.
         */
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Required before create(); the inflated layout is the popup's whole content.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 0.0f (black) to 1.0f (undimmed).
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * When false, only the popup's own controls (or the caller) dismiss it.
         */
        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow commonPopup = new CommonPopupWindow(context);
            PopupWindow popup = commonPopup.popupWindow;
            // Inflating with a null root ignores the layout root's own layout_width and
            // layout_height; the popup's size comes only from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popup.setContentView(view);
            popup.setWidth(width);
            popup.setHeight(height);
            commonPopup.backGroundLevel = backGroundLevel;
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // Focusable so that the popups' text fields take input and Back closes the popup.
            popup.setFocusable(outsideTouchable);
            popup.setOutsideTouchable(outsideTouchable);
            // The popup gets a background drawable, made transparent so the layout's own
            // background is the only one seen.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Runs last, after the window is configured, so the callback can bind views and
            // listeners, including ones that call dismiss().
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            return commonPopup;
        }
    }
}
