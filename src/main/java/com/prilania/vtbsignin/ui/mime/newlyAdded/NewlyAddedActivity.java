/*
 * Lists preset labels in a two-column grid and opens CustomActivity, either with the tapped label
 * or, from the submit button, with none. onCreate sets the layout, initView fills the grid from
 * DataProvider, and bindEvent wires both clicks.
 */
package com.prilania.vtbsignin.ui.mime.newlyAdded;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.common.DataProvider;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.ui.adapter.LabelAdapter;
import com.prilania.vtbsignin.ui.mime.custom.CustomActivity;

import java.util.List;

public class NewlyAddedActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Kept so the item click can pass the entry at the tapped position; the adapter shows this
     * same list.
     */
    private List<LabelEntity> list;
    private LabelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newly_added);
    }

    @Override
    public void initView() {
        initToolBar("新建目标");
        list = DataProvider.getListLabel();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // Adds spacing of 6 around grid items through ItemDecorationPading.
        recycler.addItemDecoration(new ItemDecorationPading(6));
        adapter = new LabelAdapter(mContext, list, R.layout.item_label);
        recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        tvSubmit.setOnClickListener(this);
        // Uses adapter and list, so bindEvent must run after initView has set them.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The label is stored under the key "label", which the receiving screen must read
                // with the same key. putSerializable requires LabelEntity to be Serializable.
                bundle.putSerializable("label", list.get(position));
                skipAct(CustomActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Opens the same screen without a bundle, so CustomActivity receives no "label"
                // extra on this path.
                skipAct(CustomActivity.class);
                break;
        }
    }
}
