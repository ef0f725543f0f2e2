/*
 * Shows the labels due on the date picked in a calendar, each with the progress saved for that
 * date, and opens screens to add a label or record progress. On every resume and every tapped
 * date, showList runs a background query for labels matching the date's weekday or day of month.
 * It keeps only those whose start-to-end range covers the date, flags them overdue if the date is
 * before today, and attaches that date's saved count. The result replaces listAda on the main
 * thread, with overdue labels moved to the end. A new load disposes the previous one, so one load
 * runs at a time.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelDaoUtil;
import com.prilania.vtbsignin.greendao.daoUtils.LabelProgressDaoUtil;
import com.prilania.vtbsignin.ui.adapter.HomeLabelAdapter;
import com.prilania.vtbsignin.ui.mime.newlyAdded.NewlyAddedActivity;
import com.prilania.vtbsignin.ui.mime.progress.ProgressActivity;
import com.prilania.vtbsignin.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OneMainFragment extends BaseFragment{

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private LabelDaoUtil dao;
    private LabelProgressDaoUtil proDao;
    /**
     * This is the same list object the adapter renders, so it is only ever cleared and refilled in
     * place.
     */
    private List<LabelEntity> listAda;
    private HomeLabelAdapter adapter;
    /** The running load, disposed when a newer one starts or the fragment goes. */
    private Disposable disposable;


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        dao = new LabelDaoUtil(mContext);
        proDao = new LabelProgressDaoUtil(mContext);
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new HomeLabelAdapter(mContext,listAda,R.layout.item_label_home);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        VTBEventMgr.getInstance().statEventBanner(getActivity(), layout_ad);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load that is still running, so its result never reaches the views of a destroyed
        // fragment.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void bindEvent() {
        ivAdd.setOnClickListener(this);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selections reported with isClick false do not reload the list.
                if(isClick){
                    // The date string has no zero padding, so month 3 and day 5 end in -3-5. That
                    // same form is also stored as the label's time and used for the progress
                    // lookup.
                    showList(calendar.getWeek(),calendar.getDay(),calendar.getYear() + "-"+calendar.getMonth()+"-"+calendar.getDay());
                }
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows dated before today ignore taps, so no ProgressActivity opens for a past
                // date.
                if(listAda.get(position).isBeOverdue()){return;}
                Bundle bundle = new Bundle();
                // The entity carries the nowTime and progress set by the last load.
                bundle.putSerializable("label",listAda.get(position));
                skipAct(ProgressActivity.class,bundle);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_add){
            // NewlyAddedActivity opens only when the event manager calls eventFinish.
            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    skipAct(NewlyAddedActivity.class);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected date on every resume, so labels added or progress recorded on other
        // screens appear when the user returns.
        Calendar calendar = calendarView.getSelectedCalendar();
        showList(calendar.getWeek(),calendar.getDay(),calendar.getYear() + "-"+calendar.getMonth()+"-"+calendar.getDay());
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }


    private void showList(int week,int day,String time){
        showLoadingDialog();
        // Disposing the previous load first stops a slower, older query from overwriting the list
        // for a newer date.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.create(new ObservableOnSubscribe<List<LabelEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<LabelEntity>> emitter) throws Exception {
                // The week is passed plus one to getCalendarWeek. Each token is wrapped in commas,
                // so day 1 matches ",1," but not ",11," or ",21," in the stored repeat text.
                List<LabelEntity> listLabel = dao.queryLikeRepeat("," +VTBTimeUtils.getCalendarWeek(week+1)+",","," +day+",");
                List<LabelEntity> listAdd = new ArrayList<>();
                if(listLabel.size()>0){
                    for (int i = 0; i < listLabel.size();i++){
                        LabelEntity entity = listLabel.get(i);
                        try {
                            // The label's date fields are rebuilt as strings and parsed to
                            // milliseconds so they can be compared numerically with the picked
                            // date and today.
                            long timeStart = VTBTimeUtils.stringParserLong(entity.getStartYear()+"-"+entity.getStartMonth()+"-"+entity.getStartDay(),"yyyy-MM-dd");
                            long timeEnd = VTBTimeUtils.stringParserLong(entity.getEndYear()+"-"+entity.getEndMonth()+"-"+entity.getEndDay(),"yyyy-MM-dd");
                            long timeClick = VTBTimeUtils.stringParserLong(time,"yyyy-MM-dd");
                            // Today is formatted and parsed back with the same pattern to drop the
                            // time of day, so a label picked for today is not overdue.
                            long timeNow = VTBTimeUtils.stringParserLong(VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd"),"yyyy-MM-dd");
                            // Both ends are inclusive, so a label that starts or ends on the
                            // picked date is shown. Only dates strictly before today count as
                            // overdue.
                            if(timeClick>=timeStart&&timeClick<=timeEnd){
                                if(timeNow > timeClick){
                                    entity.setBeOverdue(true);
                                }else {
                                    entity.setBeOverdue(false);
                                }
                                // The lookup is by label id and date string. When no record
                                // exists, the entity's progress is left unchanged.
                                LabelProgressEntity proentity = proDao.getLabel(entity.get_id(),time);
                                if(proentity != null){
                                    entity.setProgress(proentity.getCount());
                                }
                                entity.setNowTime(time);
                                listAdd.add(entity);
                            }
                        } catch (ParseException e) {
                            // A label whose dates fail to parse is logged and left out, and the
                            // remaining labels are still processed.
                            e.printStackTrace();
                        }

                    }
                }
                // Emits the filtered list once, possibly empty. The stream never calls onComplete.
                emitter.onNext(listAdd);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LabelEntity> >() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull List<LabelEntity>  listLabel) throws Exception {
                        hideLoadingDialog();
                        listAda.clear();
                        if(listLabel.size()>0){
                            listAda.addAll(listLabel);
                            // overdue labels go to the end
                            Collections.sort(listAda, new Comparator<LabelEntity>() {
                                @Override
                                public int compare(LabelEntity first, LabelEntity second) {
                                    // Boolean.compare orders false before true, so current labels
                                    // come first. Collections.sort is stable, so each group keeps
                                    // its query order.
                                    return Boolean.compare(first.isBeOverdue(), second.isBeOverdue());
                                }
                            });
                        }

                        adapter.notifyDataSetChanged();
                        // The warning view shows only when no label applies to the date.
                        if(listAda.size()>0){
                            llWarn.setVisibility(View.GONE);
                        }else {
                            llWarn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
