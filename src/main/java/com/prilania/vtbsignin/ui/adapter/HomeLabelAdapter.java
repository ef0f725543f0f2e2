/*
 * Binds each label to a row with its name, a progress line of done versus target counts, and one
 * of three status looks: complete, overdue, or still in progress.
 */
package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.view.View;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;

import java.util.List;

/**
 * 标签适配器
 */
public class HomeLabelAdapter extends BaseRecylerAdapter<LabelEntity> {

    public HomeLabelAdapter(Context context, List<LabelEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // Reaching the target takes precedence over the overdue flag; for example progress 5 of
        // target 5 shows the complete image even when the label is overdue.
        if (mDatas.get(position).getProgress() >= mDatas.get(position).getTargetCount()) {
            holder.getTextView(R.id.tv_status).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_status).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_complete);
            holder.setImageResource(R.id.iv_title, R.mipmap.ic_label_two);
        } else {
            holder.setImageResource(R.id.iv_title, R.mipmap.ic_label_one);
            // An unfinished label shows the "已过期" text when overdue and the in-progress image
            // otherwise. Each branch sets both views' visibility because rows are reused.
            if (mDatas.get(position).isBeOverdue()) {
                holder.setText(R.id.tv_status, "已过期");
                holder.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.iv_status).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_status).setVisibility(View.GONE);
                holder.getImageView(R.id.iv_status).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_complete_t);
            }
        }

        // Set after the branches, so it applies in every case; for example progress 3 and target 5
        // reads "已完成3/5次".
        holder.setText(R.id.tv_progress, "已完成" + mDatas.get(position).getProgress() + "/" + mDatas.get(position).getTargetCount() + "次");
    }
}
