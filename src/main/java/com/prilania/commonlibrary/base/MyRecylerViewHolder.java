/*
 * Row holder for BaseRecylerAdapter. A subclass's convert reaches a row's views through the typed
 * getters and chainable setters, and all of them go through one per-holder cache keyed by view id.
 */
package com.prilania.commonlibrary.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds a row's views by id once and keeps them.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The first call for an id runs findViewById and stores the result. A recycled holder keeps
     * the same itemView, so cached views stay valid. An id that finds nothing is stored as null
     * and is searched again next time.
     */
    private View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    /**
     * Setters return this so calls chain, e.g. holder.setText(id, name).setTextColor(id, color).
     */
    public MyRecylerViewHolder setText(int viewId, String text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public MyRecylerViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public MyRecylerViewHolder setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }
}
