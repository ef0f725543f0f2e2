/*
 * Builds a full-screen dialog where the user types a course name, picks a start and end period
 * from 1 to 12 with two pickers and a weekday with radio buttons, then adds each choice as an
 * entry to a list shown in a RecyclerView. The Builder keeps that list, its adapter and the views
 * between calls, so create must run before setClear, which resets the form. Confirming checks that
 * the list is not empty and that no weekday-period pair appears twice. It then expands the entries
 * into one CurriculumEntity per period, passes them to the listener and closes the dialog.
 */
package com.prilania.vtbsignin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.common.DataProvider;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.entitys.CurriculumSelectedEntity;
import com.prilania.vtbsignin.ui.adapter.CurriculumSelectedAdapter;
import com.prilania.vtbsignin.utils.VTBStringUtils;
import com.prilania.vtbsignin.widget.view.AutoLineFeedLayoutManager;
import com.prilania.vtbsignin.widget.view.PickerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Its constructors only pass through to Dialog; the Builder below sets up the window, the content
 * and every click handler.
 */
public class CurriculumDialog extends Dialog {

    public CurriculumDialog(Context context) {
        super(context);
    }

    public CurriculumDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CurriculumDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private BaseAdapterOnClick listener;
        /**
         * Entries added with the add button, in the order added; the adapter shows this same list
         * object, so it is changed in place and the adapter notified rather than replaced.
         */
        private List<CurriculumSelectedEntity> listAda;
        private CurriculumSelectedAdapter adapter;
        /**
         * rv, viewBg and et_content are assigned only inside create, so setClear relies on create
         * having run first.
         */
        RecyclerView rv;
        View viewBg;
        EditText et_content;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resets the form for reuse by emptying the course name and removing all entries, then
         * notifying the adapter so the RecyclerView drops its rows.
         */
        public Builder setClear(){
            et_content.setText("");
            listAda.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        /**
         * Receives the expanded course list on confirm; with no listener set, the confirm button
         * does nothing, not even validation.
         */
        public Builder setListener(BaseAdapterOnClick listener) {
            this.listener = listener;
            return this;
        }

        public CurriculumDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final CurriculumDialog dialog = new CurriculumDialog(context, R.style.ActionSheetDialogStyle);
            View view = inflater.inflate(R.layout.dialog_curriculum, null);
            dialog.setContentView(view);

            // The window fills the screen and the decor padding is removed, so the inflated
            // layout, including its background view, covers the whole window.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(true);

            // From Lollipop the status bar is made translucent and transparent so the dialog
            // content draws under it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

                // On Nougat and later the DecorView applies its own semi-transparent status-bar
                // tint, so its private mSemiTransparentStatusBarColor field is set by reflection;
                // any exception is swallowed and the dialog opens with the default tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }

            rv = view.findViewById(R.id.recycler);
            viewBg = view.findViewById(R.id.view_bg);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            TextView tvCancel = view.findViewById(R.id.tv_cancle);
             TextView tc_add =  view.findViewById(R.id.tc_add);
            et_content = view.findViewById(R.id.et_content);
            PickerView pv_one = view.findViewById(R.id.pv_one);
            PickerView pv_two = view.findViewById(R.id.pv_two);
            RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
            RadioButton rb_one = view.findViewById(R.id.rb_one);
            RadioButton rb_two = view.findViewById(R.id.rb_two);
            RadioButton rb_three = view.findViewById(R.id.rb_three);
            RadioButton rb_four = view.findViewById(R.id.rb_four);
            RadioButton rb_five = view.findViewById(R.id.rb_five);
            RadioButton rb_six = view.findViewById(R.id.rb_six);
            RadioButton rb_seven = view.findViewById(R.id.rb_seven);

            // Both pickers offer the strings "1" to "12" with the first selected; the add handler
            // parses the selected text back to int.
            List<String> oneData = new ArrayList<>();
            List<String> twoData = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                oneData.add(i + "");
                twoData.add(i + "");
            }
            pv_one.setData(oneData, 0);
            pv_one.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                }
            });


            pv_two.setData(twoData, 0);
            pv_two.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                }
            });

            // A new list is made on every create, so entries from a dialog built earlier by this
            // Builder are not carried over, and setClear afterwards acts on this list.
            listAda = new ArrayList<>();
            //创建布局管理
            AutoLineFeedLayoutManager autoLineFeed = new AutoLineFeedLayoutManager();
            // Auto-measure lets the RecyclerView size itself to its rows instead of needing a
            // fixed height.
            autoLineFeed.setAutoMeasureEnabled(true);
            rv.setLayoutManager(autoLineFeed);
            //添加分割线
            rv.addItemDecoration(new ItemDecorationPading(4));
            //创建适配器，将数据传递给适配器
            adapter = new CurriculumSelectedAdapter(context, listAda, R.layout.item_curriculum_selecte);
            //设置适配器
            rv.setAdapter(adapter);



           tc_add.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The trimmed name must be non-empty; whitespace-only input shows a toast and
                   // nothing is added.
                   if (VTBStringUtils.isEmpty(et_content.getText().toString().trim())){
                       ToastUtils.showShort( "请先输入课程名称");
                       return;
                   }
                   int start = Integer.valueOf(pv_one.getSelectedText());
                   int end = Integer.valueOf(pv_two.getSelectedText());
                   // A start after the end is rejected; equal values are allowed and give a single
                   // period.
                   if (end < start){
                       ToastUtils.showShort( "请正确选择课程范围");
                       return;
                   }
                   String weekName = "";
                   int weekInt = 0;
                   // The first checked button wins, mapping Monday to Sunday onto 1 to 7; if none
                   // is checked, the week stays 0 with an empty day name.
                   if (rb_one.isChecked()){
                       weekName = "周一";
                       weekInt = 1;
                   }else if (rb_two.isChecked()){
                       weekName = "周二";
                       weekInt = 2;
                   }else if (rb_three.isChecked()){
                       weekName = "周三";
                       weekInt = 3;
                   }else if (rb_four.isChecked()){
                       weekName = "周四";
                       weekInt = 4;
                   }else if (rb_five.isChecked()){
                       weekName = "周五";
                       weekInt = 5;
                   }else if (rb_six.isChecked()){
                       weekName = "周六";
                       weekInt = 6;
                   }else if (rb_seven.isChecked()){
                       weekName = "周日";
                       weekInt = 7;
                   }
                   CurriculumSelectedEntity curriculumSelectedEntity = new CurriculumSelectedEntity();
                   curriculumSelectedEntity.setWeek(weekInt);
                    List<Integer> arr = new ArrayList<>();
                    // For Wednesday with start 2 and end 4, the periods are [2, 3, 4] and the
                    // label is 周三 followed by 第2-4节; when start equals end, only that one period
                    // is stored and labelled.
                    if (start == end){
                        arr.add(start);
                        curriculumSelectedEntity.setScheduling(weekName + "    "+"第"+start+"节");
                    }else {
                        for (int i = start; i <=end ; i++) {
                            arr.add(i);
                        }
                        curriculumSelectedEntity.setScheduling(weekName + "    "+"第"+start +"-"+end+"节");
                    }
                   curriculumSelectedEntity.setCourseName(et_content.getText().toString().trim());
                   curriculumSelectedEntity.setList(arr);
                   // New entries are not checked against existing ones here; overlaps are only
                   // caught on confirm.
                   listAda.add(curriculumSelectedEntity);
                   adapter.notifyDataSetChanged();
               }
           });


            // The backdrop and cancel close the dialog without calling the listener, and the
            // entries stay in listAda.
            viewBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Confirming an empty list shows a toast and keeps the dialog open.
                        if (listAda.size() == 0){
                            ToastUtils.showShort( "请先添加排班");
                            return;
                        }

                        String error = "";
                        // listMsg holds the week-period keys seen so far. For example, Monday 1-3
                        // followed by Monday 3 gives the keys 1-1, 1-2 and 1-3, and the second 1-3
                        // is a duplicate. The error names the day taken from
                        // DataProvider.getListOne() at index week-1 together with the repeated
                        // period, and both loops stop at the first duplicate.
                        List<String> listMsg = new ArrayList<>();
                        for (int i = 0; i < listAda.size(); i++) {
                             List<Integer> list = listAda.get(i).getList();
                            for (int j = 0; j < list.size(); j++) {
                                if (listMsg.contains(listAda.get(i).getWeek()+"-" + list.get(j))){
                                    error = DataProvider.getListOne().get(listAda.get(i).getWeek() - 1) + ","+"第"+ list.get(j) +"节课出现重复请先进行删除";
                                    break;
                                }

                                listMsg.add(listAda.get(i).getWeek()+"-" + list.get(j));
                            }
                            if (!VTBStringUtils.isEmpty(error)){
                                break;
                            }
                        }
                        // Any duplicate blocks the callback and leaves the dialog open, so the
                        // user can delete the entry first.
                        if (!VTBStringUtils.isEmpty(error)){
                            ToastUtils.showShort( error);
                            return;
                        }


                        // The listener gets one CurriculumEntity per period of each entry, in a
                        // new list that later add or clear calls do not touch.
                        List<CurriculumEntity> courses = new ArrayList<>();
                        for (CurriculumSelectedEntity entry : listAda) {
                            for (Integer section : entry.getList()) {
                                courses.add(new CurriculumEntity(entry.getCourseName(), entry.getWeek(), section));
                            }
                        }
                        // The position argument is always 0, and the dialog closes only after the
                        // listener returns.
                        listener.baseOnClick(v, 0, courses);
                        dialog.dismiss();
                    }
                }
            });

            // The dialog is returned without being shown; the caller must call show on it.
            return dialog;
        }
    }
}
