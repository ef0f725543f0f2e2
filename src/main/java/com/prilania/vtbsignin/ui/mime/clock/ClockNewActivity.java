/*
 * Lets the user name a clock and pick a minute count from a popup, then stores it as a new
 * ClockEntity and closes. initView creates the DAO and popup manager and sets up the toolbar with
 * a right-side title. bindEvent sends clicks from that title and the time row into onClick. The
 * picked time is held as text in `time` until save, where it is checked, turned into seconds and
 * stored with the trimmed title.
 */
package com.prilania.vtbsignin.ui.mime.clock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.pop.PopupWindowBase;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.utils.VTBStringUtils;
import com.prilania.vtbsignin.utils.VTBTimeUtils;
import com.prilania.vtbsignin.widget.pop.PopupWindowManager;

public class ClockNewActivity extends WrapperBaseActivity {


    @BindView(R.id.con_time)
    ConstraintLayout conTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * Minute count as text, exactly as the popup returned it; it stays null until a choice is
     * made, and save refuses while it is empty.
     */
    private String time;
    private ClockDaoUtil dao;
    private PopupWindowManager pop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_new);

    }

    @Override
    public void initView() {

        dao = new ClockDaoUtil(this);
        pop = new PopupWindowManager(mContext);
        initToolBar("新建时钟");
        showRightTitle("保存");
    }

    @Override
    public void bindEvent() {
        // The right-side title's clicks are handled in the R.id.tv_title_right case of onClick
        // below.
        setRightTitleOnClickListener();
        conTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.con_time:
                // The popup opens anchored to the time row, and its callback both records the
                // choice and shows it with a minutes suffix.
                pop.showClockTime(conTime, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        time = o.toString();
                        tvTime.setText(time + " 分钟");
                    }
                });

                break;


            case R.id.tv_title_right:
                // The title is trimmed before the check, so input made only of spaces counts as
                // empty and blocks the save.
                if (VTBStringUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtils.showShort("目标不能为空");
                    return;
                }
                if (VTBStringUtils.isEmpty(time)) {
                    ToastUtils.showShort("请先选择时间");
                    return;
                }
                ClockEntity entity = new ClockEntity();
                entity.setName(etTitle.getText().toString().trim());
                // Minutes are stored as seconds: picking 25 saves 1500; the popup must return a
                // whole-number string or Integer.valueOf throws.
                entity.setTime(Integer.valueOf(time) * 60);
                // A new clock starts not completed, with no completed time.
                entity.setCompletedTime(0L);
                entity.setIsCompleted(false);
                entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                dao.insertClock(entity);

                // Result code 1 with a "result" extra of "ok" lets the launching screen tell a
                // save apart from leaving by back, which sets no such result.
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                setResult(1, intent);

                finish();
                break;

            default:
        }
    }
}
