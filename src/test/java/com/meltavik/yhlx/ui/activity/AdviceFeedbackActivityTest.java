/*
 * Drives the advice feedback screen end to end: the app starts against the in-process backend,
 * opens the screen from the settings list, fills the advice and contact fields and taps save. Each
 * test then checks both the toast the screen shows and the last entry the server stored, once for
 * a logged-in user and once for a guest.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.taltaza.board.common.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdviceFeedbackActivityTest {

    /** 我的 → 设置 → 意见反馈. */
    private static AdviceFeedbackActivity openFeedback(MainActivity main) {
        SettingActivity setting = SettingActivityTest.openSettings(main);
        SettingActivityTest.tapRow(setting, 0);
        return AppTestSupport.next(AdviceFeedbackActivity.class);
    }

    private static void submit(AdviceFeedbackActivity feedback, String advice, String contact) {
        ((EditText) feedback.findViewById(R.id.mineCommonEt2)).setText(advice);
        ((EditText) feedback.findViewById(R.id.mineCommonEt4)).setText(contact);
        // The wait below stops at the first toast it sees, so an older toast left from startup or
        // a previous submit would end it before this submit is answered.
        ShadowToast.reset();
        feedback.findViewById(R.id.save_btn).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /**
     * Returns the newest stored feedback (the list's last entry), or null when the server holds
     * none yet.
     */
    private static Map<String, String> lastStored() {
        List<Map<String, String>> stored = AppTestSupport.server().feedback();
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    @Test
    public void sendsFeedbackWithTheUserAndContact() {
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.login(main);
        AdviceFeedbackActivity feedback = openFeedback(main);

        submit(feedback, "希望能多一些海岛线路", "qq 12345");
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = lastStored();
        assertEquals("希望能多一些海岛线路", stored.get("content"));
        assertEquals("qq 12345", stored.get("user_contact"));
        // A logged-in submit carries the user's id as the app itself holds it.
        assertEquals(MainApplication.getInstance().getUserIdValue(), stored.get("user_id"));
    }

    @Test
    public void emptyAdviceIsRefusedAndAGuestSendsWithoutUser() {
        // UserInfoHelper is a process-wide singleton: a login from an earlier test would still hold.
        UserInfoHelper.getInstance().deleteUserData2();
        MainActivity main = AppTestSupport.startApp();
        AdviceFeedbackActivity feedback = openFeedback(main);
        // Snapshot of the server's newest entry (possibly null) to show the refused submit adds
        // nothing.
        Map<String, String> before = lastStored();

        // Advice of only spaces is refused as empty, with no request sent.
        submit(feedback, "   ", "13900000000");
        assertEquals("您还没有输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, lastStored());

        submit(feedback, "搜索很好用", "");
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = lastStored();
        assertEquals("搜索很好用", stored.get("content"));
        // As a guest, user_id goes out as an empty string, and the empty contact is stored as ""
        // as well.
        assertEquals("", stored.get("user_id"));
        assertEquals("", stored.get("user_contact"));
    }
}
