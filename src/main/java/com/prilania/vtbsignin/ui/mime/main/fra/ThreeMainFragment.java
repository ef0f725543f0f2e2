/*
 * Lists every saved clock entry and lets the user add one, open one for details, or delete one
 * after a confirmation dialog. showList reloads all entries from the DAO into the list the adapter
 * renders and toggles the empty-state warning. It runs when the view is built, after a delete, and
 * when the add or details screen returns result code 1 for request code 2. Delete requests arrive
 * through baseOnClick; the fragment hands itself to the adapter as that callback.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.ui.adapter.ClockAdapter;
import com.prilania.vtbsignin.ui.mime.clock.ClockDetailsActivity;
import com.prilania.vtbsignin.ui.mime.clock.ClockNewActivity;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment implements BaseAdapterOnClick {


    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private ClockDaoUtil dao;
    private List<ClockEntity> listAda;
    private ClockAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        dao = new ClockDaoUtil(mContext);
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ClockAdapter(mContext, listAda, R.layout.item_clock, this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The list loads once here, and onResume does not reload it, so only the paths described
        // above refresh it.
        showList();
        VTBEventMgr.getInstance().statEventBanner(getActivity(), layout_ad);


    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        ivAdd.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ClockDetailsActivity.class);
                intent.putExtra("clock", listAda.get(position));
                // Request code 2 links the result back to onActivityResult. The details screen
                // must finish with result code 1 for the list to refresh.
                startActivityForResult(intent, 2);
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add) {
            // The add screen opens only when the event manager calls eventFinish.
            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    Intent intent = new Intent(mContext, ClockNewActivity.class);
                    startActivityForResult(intent, 2);
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled screen, leaves the list as it is.
        if (requestCode == 2 && resultCode == 1) {
            showList();
        }
    }

    private void showList() {
        // The list is refilled in place so the adapter keeps the same list object.
        listAda.clear();
        listAda.addAll(dao.getClockAll());
        adapter.notifyDataSetChanged();
        if (listAda.size() > 0) {
            llWarn.setVisibility(View.GONE);
        } else {
            llWarn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void baseOnClick(View view, int index, Object data) {
        // The row is removed only on confirm, and cancel does nothing. data is cast to
        // ClockEntity, so the adapter has to pass the row's entity.
        DialogUtil.showConfirmRreceiptDialog(mContext, "是否确认删除", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                dao.deleteClock((ClockEntity) data);
                showList();
            }

            @Override
            public void cancel() {

            }
        });

    }
}
