/*
 * Shows each label's name in a single-text row; unlike the home variant, it has no status or
 * progress and no click handling.
 */
package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;

import java.util.List;

/**
 * 标签适配器
 */
public class LabelAdapter extends BaseRecylerAdapter<LabelEntity> {

    public LabelAdapter(Context context, List<LabelEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
    }
}
