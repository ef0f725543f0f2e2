/*
 * Lays out a timetable row: a section label on a fixed purple background, then seven cells, each
 * filled by setT from one of the row entry's seven course slots. Every cell gets a click listener
 * that passes the row position and that cell's course to the supplied callback. The course may be
 * null for an empty slot.
 */
package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.entitys.CurriculumListEntity;

import java.util.List;

public class CurriculumAdapter extends BaseRecylerAdapter<CurriculumListEntity> {
    /**
     * Kept for the colour lookups in convert and setT.
     */
    private Context context;
    private BaseAdapterOnClick onClick;

    public CurriculumAdapter(Context context, List<CurriculumListEntity> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final CurriculumListEntity en = mDatas.get(position);
        // Appending "" converts the section value to a String before it is shown.
        holder.setText(R.id.tv_title, en.getSection() + "");
        holder.getTextView(R.id.tv_title).setBackgroundColor(context.getResources().getColor(R.color.colorPurpleF7F));
        // The seven slots go to their cells in the same order. setT also resets empty cells,
        // because a recycled row view keeps the text and colour of the row it showed before.
        setT(en.getcOne(), holder.getTextView(R.id.tv_one));
        setT(en.getcTwo(), holder.getTextView(R.id.tv_two));
        setT(en.getcThree(), holder.getTextView(R.id.tv_three));
        setT(en.getcFour(), holder.getTextView(R.id.tv_four));
        setT(en.getcFive(), holder.getTextView(R.id.tv_five));
        setT(en.getcSix(), holder.getTextView(R.id.tv_six));
        setT(en.getcSeven(), holder.getTextView(R.id.tv_seven));

        // The seven listeners differ only in the cell and the slot getter. Each calls its getter
        // at click time on the entry captured for this bind, so the callback receives the slot's
        // value at the moment of the tap.
        holder.getTextView(R.id.tv_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcOne());
                }
            }
        });

        holder.getTextView(R.id.tv_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcTwo());
                }
            }
        });

        holder.getTextView(R.id.tv_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcThree());
                }
            }
        });

        holder.getTextView(R.id.tv_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcFour());
                }
            }
        });

        holder.getTextView(R.id.tv_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcFive());
                }
            }
        });

        holder.getTextView(R.id.tv_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcSix());
                }
            }
        });

        holder.getTextView(R.id.tv_seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, en.getcSeven());
                }
            }
        });
    }

    /**
     * Shows a course's name on its own colour resource, or blank text on white when the slot is
     * null. Both branches set both text and background, so nothing carries over from a reused
     * view.
     */
    private void setT(CurriculumEntity entity, TextView v) {
        if (entity != null) {
            v.setText(entity.getName());
            v.setBackgroundColor(context.getResources().getColor(entity.getColorId()));
        } else {
            v.setText("");
            v.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

}
