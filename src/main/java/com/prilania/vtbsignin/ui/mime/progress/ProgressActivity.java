/*
 * Lets the user check in on one goal for one day. initView takes the goal from the "label" extra
 * and loads that day's progress row through LabelProgressDaoUtil, or starts a fresh row with the
 * goal id and day. It also sizes the ring to the daily target. Each button tap raises the count by
 * one, saves it at once and redraws both the ring and the "count/target" text.
 */
package com.prilania.vtbsignin.ui.mime.progress;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelProgressDaoUtil;
import com.prilania.vtbsignin.widget.pop.PopupWindowManager;
import com.prilania.vtbsignin.widget.view.CustomCircleProgressBar;

/**
 * Check-in screen for one goal on the day picked at home (the label's nowTime). Each tap counts one
 * check-in up to the daily target; reaching it shows the goal's reward.
 */
public class ProgressActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress)
    CustomCircleProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_button)
    TextView tvButton;

    private LabelEntity label;
    private LabelProgressEntity progress;
    private LabelProgressDaoUtil dao;
    private PopupWindowManager pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
    }

    @Override
    public void initView() {
        initToolBar("打卡");
        dao = new LabelProgressDaoUtil(this);
        pop = new PopupWindowManager(this);
        // The caller must put a LabelEntity under "label".
        label = (LabelEntity) getIntent().getSerializableExtra("label");
        // The day's row is reused when saving, so one goal keeps one row a day.
        progress = dao.getLabel(label.get_id(), label.getNowTime());
        if (progress == null) {
            progress = new LabelProgressEntity();
            progress.setLabelId(label.get_id());
            progress.setTime(label.getNowTime());
        }
        tvName.setText(label.getName());
        progressBar.setMaxProgress(label.getTargetCount());
        showProgress();
    }

    @Override
    public void bindEvent() {
        tvButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_button) {
            // The check comes before counting, so taps cannot push the count past the target. With
            // a target of 3 and a count of 3, the tap only shows a toast and nothing is saved.
            if (progress.getCount() >= label.getTargetCount()) {
                ToastUtils.showShort("今天的目标已完成");
                return;
            }
            progress.setCount(progress.getCount() + 1);
            dao.insertOrUpLabel(progress);
            showProgress();
            // Reached only on the tap that hits the target, e.g. the third tap for a target of 3;
            // later taps stop at the check above.
            if (progress.getCount() >= label.getTargetCount()) {
                pop.showWarn(tvButton, label.getPromptLanguage());
            }
        }
    }

    private void showProgress() {
        progressBar.setProgress(progress.getCount());
        tvProgress.setText(progress.getCount() + "/" + label.getTargetCount());
    }
}
