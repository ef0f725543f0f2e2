/*
 * Shows a page of four rows that open other screens. Two rows navigate directly, and two launch
 * one shared activity that a "type" extra tells to show either the privacy text or the agreement
 * text. initView starts the banner in the ad container, and bindEvent routes every row click to
 * onClick, which switches on the clicked view's id.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbsignin.R;

public class MineMainFragment extends BaseFragment{

    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;


    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    @Override
    public void initView() {
        // Passes the bound ad container to the event manager so that a banner is shown inside it.
        VTBEventMgr.getInstance().statEventBanner(getActivity(), layout_ad);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        // The fragment itself is the listener, so all four rows end up in onClick.
        llMessage.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()){
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Both legal rows open the same activity and differ only in the type extra, which
                // is the enum constant's name. The company-name and app-name extras are the same
                // fixed strings in both.
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "示例工作室");
                privacyIntent.putExtra("replayAppName", "小熊课表");
                startActivity(privacyIntent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent agreementIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "示例工作室");
                agreementIntent.putExtra("replayAppName", "小熊课表");
                startActivity(agreementIntent);
                break;
        }
    }
}
