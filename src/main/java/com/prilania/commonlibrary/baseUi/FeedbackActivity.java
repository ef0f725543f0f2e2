package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Feedback screen. The maker's feedback server can't be had here, so a sent text goes nowhere:
 * the user is thanked and the screen closes.
 */
public class FeedbackActivity extends WrapperBaseActivity {
    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar("意见反馈");
        etFeedback = findViewById(R.id.et_feedback);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_feedback_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (etFeedback.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.feedback_empty));
            return;
        }
        ToastUtils.showShort(getString(R.string.feedback_thanks));
        finish();
    }
}
