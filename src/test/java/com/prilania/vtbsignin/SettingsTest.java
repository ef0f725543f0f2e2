package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbsignin.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11: the settings rows open feedback, about, privacy policy and user agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private Activity open(int row, Class<? extends Activity> kind) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreens() {
        main.findViewById(R.id.tv_tab_four).performClick();
        Util.idle();
        Activity about = open(R.id.ll_mine_about_us, AboutActivity.class);
        assertEquals("小熊课表", text(about, R.id.tv_app_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        String[][] docs = {{"隐私政策", "示例工作室非常重视您的隐私。小熊课表"}, {"用户协议", "欢迎使用示例工作室提供的小熊课表"}};
        int[] rows = {R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan};
        for (int i = 0; i < 2; i++) {
            Activity doc = open(rows[i], UserPrivacyOrAgreementActivity.class);
            assertEquals(docs[i][0], text(doc, R.id.tv_title));
            assertTrue(text(doc, R.id.tv_privacy_text).startsWith(docs[i][1]));
        }
        Activity feedback = open(R.id.ll_mine_message, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  ");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("很好用");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
