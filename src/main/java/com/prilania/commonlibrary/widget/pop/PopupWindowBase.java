package com.prilania.commonlibrary.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds the popup being shown and sets it up the same way for every subclass.
 */
public class PopupWindowBase {
    protected Activity mContext;
    protected View view;
    protected PopupWindow popWindow;

    public interface OnClickListener {
        void onClick(Object o);
    }

    /**
     * Lets a tap outside or the back key close the popup.
     */
    protected void packagePopWindow() {
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
    }
}
