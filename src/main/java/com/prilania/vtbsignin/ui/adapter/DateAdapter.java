/*
 * Shows a grid of date strings and keeps the selected ones in a set. Selected dates get the
 * selected background and white text; the rest get the unselected background and grey text. add,
 * remove and clearSet refresh every row, and upSet toggles one date and refreshes only the given
 * position. setSet replaces the selection without any refresh.
 */
package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbsignin.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日历适配器
 */
public class DateAdapter extends BaseRecylerAdapter<String> {
    /**
     * Selection is keyed by the date string itself, so equal strings at different positions share
     * one state.
     */
    private Set<String> mset = new HashSet<>();
    private Context context;

    public DateAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position));
        if (mset.contains(mDatas.get(position))){
            holder.setImageResource(R.id.iv_bg, R.mipmap.bg_se);
            holder.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.white));
        } else {
            holder.setImageResource(R.id.iv_bg, R.mipmap.bg_un);
            holder.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.colorGrey938));
        }
    }

    public void add(String date) {
        mset.add(date);
        notifyDataSetChanged();
    }

    public void remove(String date) {
        mset.remove(date);
        notifyDataSetChanged();
    }

    public void upSet(String date,int position) {
        if (mset.contains(date)) {
            mset.remove(date);
        } else {
            mset.add(date);
        }
        // Only the given position is redrawn, so the caller must pass the position of the toggled
        // date. Other rows holding the same string keep their old look until they are rebound.
        notifyItemChanged(position);
    }

    /**
     * Returns the set the adapter itself uses, so changes made through it take effect without any
     * refresh call.
     */
    public Set<String> getSet() {
        return mset;
    }

    public void clearSet() {
        mset.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the selection unchanged. No refresh is posted, so a caller that
     * changes an already shown list must notify afterwards.
     */
    public void setSet(Set<String> set) {
        if (set != null) {
            mset.clear();
            this.mset.addAll(set);
        }
    }
}
