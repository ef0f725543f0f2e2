/*
 * Lists schedule strings one per row, each with a delete icon that removes its entry from the
 * adapter's list and redraws the whole list.
 */
package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.view.View;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.CurriculumSelectedEntity;

import java.util.List;

/**
 * 日程适配器
 */
public class CurriculumSelectedAdapter extends BaseRecylerAdapter<CurriculumSelectedEntity> {

    public CurriculumSelectedAdapter(Context context, List<CurriculumSelectedEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_text, mDatas.get(position).getScheduling());
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed by the position captured when this row was bound.
                // notifyDataSetChanged then rebinds every row, so each listener is rebuilt with
                // its row's current position.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
