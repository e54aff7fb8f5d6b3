/*
 * Follows the wish list. A logged-out heart tap routes through login, after which tapping the
 * heart adds the product, and the wish list screen under the third tab shows what was added once
 * it is refreshed. Both products are opened with ProductInfoActivityTest.openHotProduct, at hot
 * positions 1 and 2.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.DiscoverTestSupport;
import com.meltavik.yhlx.R;
import com.taltaza.board.common.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class WantGoActivityTest {

    @Test
    public void wishListIsKeptFromTheProductPageAfterLoggingIn() {
        // UserInfoHelper is a static singleton that outlives a test's app: start logged out.
        UserInfoHelper.getInstance().deleteUserData2();
        MainActivity main = AppTestSupport.startApp();
        ProductInfoActivity tokyo = ProductInfoActivityTest.openHotProduct(main, 1);

        // Logged out, the heart asks to log in first.
        tokyo.want_go_iv.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未登录，请登录后操作", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Tapping the heart while logged out leaves it unselected, even after the dialog is
        // confirmed.
        assertFalse(tokyo.want_go_iv.isSelected());
        LoginActivity login = AppTestSupport.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_userInput)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_passwordInput)).setText("123456");
        login.findViewById(R.id.login_loginBtn).performClick();
        AppTestSupport.waitFor(login::isFinishing);

        // Back on the same product after logging in, the tap now adds it.
        tokyo.want_go_iv.performClick();
        assertTrue(tokyo.want_go_iv.isSelected());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();

        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.want_go_rl).performClick();
        WantGoActivity wishes = AppTestSupport.next(WantGoActivity.class);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(wishes.listview).contains("东京5日自由行"));
        // Only the first wish exists at this point.
        assertFalse(AppTestSupport.texts(wishes.listview).contains("大阪京都6日跟团游"));

        ProductInfoActivityTest.openHotProduct(main, 2).want_go_iv.performClick();
        AppTestSupport.settle();
        // The wish list screen is already open, so the new wish appears only after a pull to
        // refresh, and the spinner must stop afterwards.
        DiscoverTestSupport.pull(wishes.swipeRefreshLayout);
        assertTrue(AppTestSupport.texts(wishes.listview).containsAll(Arrays.asList("东京5日自由行", "大阪京都6日跟团游")));
        assertFalse(wishes.swipeRefreshLayout.isRefreshing());

        DiscoverTestSupport.tap(wishes.listview, "大阪京都6日跟团游");
        ProductInfoActivity osaka = AppTestSupport.next(ProductInfoActivity.class);
        AppTestSupport.settle();
        assertEquals("大阪京都6日跟团游", osaka.content_tv.getText().toString());
        // A newly opened page for a wished product shows its heart already selected.
        assertTrue(osaka.want_go_iv.isSelected());
    }
}
