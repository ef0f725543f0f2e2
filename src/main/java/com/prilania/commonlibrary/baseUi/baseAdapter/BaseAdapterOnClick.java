package com.prilania.commonlibrary.baseUi.baseAdapter;

import android.view.View;

/**
 * Callback for a tap inside a list row or popup: the view, a position or action code, and its data.
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object data);
}
