/*
 * Opens each settings row on MainActivity's fourth tab and checks the screen it starts. These are
 * the about screen's name and version, the title and opening text of the privacy and agreement
 * documents, and feedback's refusal of blank input and acceptance of real text.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.*;

import android.app.Activity;

import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;

/** The settings rows open feedback, about, privacy policy and user agreement. */
public class SettingsTest extends Util {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own MainActivity
     * already on the fourth tab.
     */
    final Activity main = mainOn(R.id.tv_tab_four);

    /**
     * Clicks the row, then asserts that the started activity is of kind and sets it up.
     */
    Activity open(int row, Class<? extends Activity> kind) {
        click(main, row);
        return next(main, kind).get();
    }

    @Test
    public void rowsOpenTheirScreens() {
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
        // Spaces alone count as empty: a toast asks for content and the screen stays open.
        type(feedback, R.id.et_feedback, "  ");
        click(feedback, R.id.tv_feedback_submit);
        assertEquals("请输入反馈内容", toast());
        // Only non-blank feedback thanks the user and closes the screen.
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_feedback, "很好用");
        click(feedback, R.id.tv_feedback_submit);
        assertEquals("感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
    }
}
