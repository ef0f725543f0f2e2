/*
 * Binds each clock entry to a list row. The row shows its name, a progress line in whole minutes,
 * and an icon and status marker that switch once completed time reaches the target. It also has a
 * delete icon whose taps go to the supplied callback with the row's position and entry.
 */
package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.view.View;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;

import java.util.List;

public class ClockAdapter extends BaseRecylerAdapter<ClockEntity> {
    private BaseAdapterOnClick onClick;

    public ClockAdapter(Context context, List<ClockEntity> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final ClockEntity en = mDatas.get(position);
        holder.setText(R.id.tv_name, en.getName());
        // Both values are in seconds and are divided by 60 with integer division, so they show as
        // truncated minutes; for example completed 150 and target 1800 read "已完成2/30分钟".
        holder.setText(R.id.tv_progress, "已完成" + en.getCompletedTime() / 60 + "/" + en.getTime() / 60 + "分钟");
        // A clock counts as finished when completed time is at least its target. Finished rows
        // show the second icon and the status image instead of the status text; unfinished rows
        // show the reverse, and both branches set both views because rows are reused.
        if (en.getCompletedTime() >= en.getTime()) {
            holder.setImageResource(R.id.iv_title, R.mipmap.ic_clock_two);
            holder.getImageView(R.id.iv_status).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_status).setVisibility(View.GONE);
        } else {
            holder.setImageResource(R.id.iv_title, R.mipmap.ic_clock_one);
            holder.getImageView(R.id.iv_status).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
        }

        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, delete taps do nothing.
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en);
                }
            }
        });
    }
}
