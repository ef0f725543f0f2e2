/*
 * Shows a weekly timetable as twelve rows, one per section, each holding up to seven courses keyed
 * by weekday, and lets the user add, delete or wipe courses. initView wires the RecyclerView to
 * listAda and calls showList, which reads courses from CurriculumDaoUtil on an io thread, gives
 * each course name a colour, and swaps the result into listAda on the main thread. Tapping a cell
 * opens a popup whose choices open the course dialog or remove that one course. The dialog's
 * listener inserts the chosen courses and then reloads. The clear button asks for confirmation,
 * deletes all courses and reloads.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.common.DataProvider;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.entitys.CurriculumListEntity;
import com.prilania.vtbsignin.greendao.daoUtils.CurriculumDaoUtil;
import com.prilania.vtbsignin.ui.adapter.CurriculumAdapter;
import com.prilania.vtbsignin.widget.dialog.CurriculumDialog;
import com.prilania.vtbsignin.widget.pop.PopupWindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class TwoMainFragment extends BaseFragment implements BaseAdapterOnClick {

    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The adapter holds this same list, so it is changed in place (cleared and refilled, or cells
     * nulled) and never reassigned.
     */
    private List<CurriculumListEntity> listAda;
    private CurriculumAdapter adapter;
    /** The running load, disposed when a newer one starts or the fragment goes. */
    private Disposable disposable;
    private PopupWindowManager pop;
    private CurriculumDaoUtil dao;
    /**
     * Built once in initView, with a single dialog created from it. bindEvent sets its listener,
     * so initView must have run first, and setClear is called before each reuse of the dialog.
     */
    private CurriculumDialog.Builder builder;
    private CurriculumDialog dialog;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
        // These helpers are created before showList, because its background task reads dao.
        pop = new PopupWindowManager(mContext);
        dao = new CurriculumDaoUtil(mContext);
        builder = new CurriculumDialog.Builder(mContext);
        dialog = builder.create();
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CurriculumAdapter(mContext, listAda, R.layout.item_curriculum, this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        showList();

        VTBEventMgr.getInstance().statEventBanner(getActivity(),layout_ad);
    }
    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(),EventStatConstant.PAGE_TAB2);
    }
    @Override
    public void onDestroy() {
        // Disposing stops a pending load, so its consumer no longer touches the adapter after the
        // fragment is gone.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }

    }

    @Override
    public void bindEvent() {
        tvClear.setOnClickListener(this);
        builder.setListener(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object data) {
                // The dialog's data is cast unchecked to a list of courses. The table reloads only
                // when the asynchronous insert reports back on the main thread, so it shows the
                // saved rows.
                List<CurriculumEntity> list = (List<CurriculumEntity>) data;
                dao.insertCurriculumAll(list).setListenerMainThread(new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation operation) {
                        showList();
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否确定全部删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The table is rebuilt from the store rather than cleared locally, so it
                        // shows whatever the store holds after the delete.
                        dao.deleteAll();
                        showList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void showList() {
        // The previous subscription is disposed first, so a slower earlier load cannot overwrite a
        // newer one; only the latest load reaches the adapter.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.create(new ObservableOnSubscribe<List<CurriculumListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CurriculumListEntity>> emitter) throws Exception {
                // The rows are built in a new list off the main thread; listAda, which the adapter
                // holds, is refilled only on the main thread, just before the adapter is told.
                List<CurriculumListEntity> rows = new ArrayList<>();
                // Maps each course name to a colour for this load only. A name keeps one colour
                // across all its cells, but colours can differ between loads.
                Map<String, Integer> map = new HashMap<>();
                // Sections 1 to 12 always produce one row each, even when a section has no
                // courses, because rows.add sits outside the null check.
                for (int i = 1; i <= 12; i++) {
                    CurriculumListEntity en = new CurriculumListEntity();
                    en.setSection(i);
                    List<CurriculumEntity> list = dao.getCurriculumList(i);
                    if (list != null && list.size() > 0) {
                        for (int p = 0; p < list.size(); p++) {
                            if (map.get(list.get(p).getName()) != null) {
                                list.get(p).setColorId(map.get(list.get(p).getName()));
                            } else {
                                // once the fixed colours run out, pick one at random
                                if ((map.size() + 1) >= DataProvider.getListColor().size()) {
                                    map.put(list.get(p).getName(), DataProvider.getListColor().get(new Random().nextInt(DataProvider.getListColor().size())));
                                } else {
                                    // New names take colours in order, starting at index 1. With
                                    // five colours, the first four names get indices 1 to 4. The
                                    // fifth sees map.size() + 1 = 5 >= 5 and takes a random index
                                    // from 0 to 4, which may repeat a colour.
                                    map.put(list.get(p).getName(), DataProvider.getListColor().get(map.size() + 1));
                                }
                                list.get(p).setColorId(map.get(list.get(p).getName()));
                            }
                            // A course lands in the column for its weekday, 1 to 7. Any other week
                            // value gets a colour but is not shown, and a second course with the
                            // same section and weekday replaces the first in that row.
                            switch (list.get(p).getWeek()) {
                                case 1:
                                    en.setcOne(list.get(p));
                                    break;
                                case 2:
                                    en.setcTwo(list.get(p));
                                    break;
                                case 3:
                                    en.setcThree(list.get(p));
                                    break;
                                case 4:
                                    en.setcFour(list.get(p));
                                    break;
                                case 5:
                                    en.setcFive(list.get(p));
                                    break;
                                case 6:
                                    en.setcSix(list.get(p));
                                    break;
                                case 7:
                                    en.setcSeven(list.get(p));
                                    break;
                            }
                        }
                    }
                    rows.add(en);
                }
                // Only one value is emitted and onComplete is never called.
                emitter.onNext(rows);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CurriculumListEntity>>() {
                    @Override
                    public void accept(List<CurriculumListEntity> list) throws Exception {
                        // Runs on the main thread; clearing, refilling and then notifying keeps
                        // the adapter and its data in step.
                        listAda.clear();
                        listAda.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The adapter calls this with the tapped cell's view, its row position and its course, and the
     * course popup is anchored to the list. Choice 1 resets and shows the course dialog, choice 2
     * deletes the tapped course, and other choices do nothing.
     */
    @Override
    public void baseOnClick(View view, int position, Object data) {
        CurriculumEntity en = (CurriculumEntity) data;
        pop.showCurriculumSelected(recycler, en, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View v, int choice, Object choiceData) {
                if (choice == 1) {
                    builder.setClear();
                    dialog.show();
                } else if (choice == 2) {
                    // The column is found from the tapped view's id and nulled in the row at
                    // position. The record is then deleted and only that row is redrawn, with no
                    // full reload.
                    if (en != null) {
                        switch (view.getId()){
                            case R.id.tv_one:
                                listAda.get(position).setcOne(null);
                                break;
                            case R.id.tv_two:
                                listAda.get(position).setcTwo(null);
                                break;
                            case R.id.tv_three:
                                listAda.get(position).setcThree(null);
                                break;
                            case R.id.tv_four:
                                listAda.get(position).setcFour(null);
                                break;
                            case R.id.tv_five:
                                listAda.get(position).setcFive(null);
                                break;
                            case R.id.tv_six:
                                listAda.get(position).setcSix(null);
                                break;
                            case R.id.tv_seven:
                                listAda.get(position).setcSeven(null);
                                break;
                        }
                        dao.deleteCurriculum(en);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }
}
