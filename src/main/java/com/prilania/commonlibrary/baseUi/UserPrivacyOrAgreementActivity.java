package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Shows the privacy policy or the user agreement, named by the "type" extra, with the company and
 * app names from the "replayCompanyName" and "replayAppName" extras put into the text.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
    }

    @Override
    public void initView() {
        boolean privacy = PRIVACY.valueOf(getIntent().getStringExtra("type")) == PRIVACY.privacy;
        initToolBar(getString(privacy ? R.string.privacy_title : R.string.agreement_title));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        ((TextView) findViewById(R.id.tv_privacy_text)).setText(getString(privacy ? R.string.privacy_text : R.string.agreement_text, company, app));
    }

    @Override
    public void bindEvent() {
    }
}
