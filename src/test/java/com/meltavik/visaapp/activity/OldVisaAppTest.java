package com.meltavik.visaapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.meltavik.visaapp.VisaInfoManage;
import com.meltavik.visaapp.fragment.DetailOrderFragment;
import com.meltavik.visaapp.fragment.FileListFragment;
import com.meltavik.visaapp.fragment.MainFreeVisaFragment;
import com.meltavik.visaapp.fragment.MainHomeFragment;
import com.meltavik.visaapp.info.FileInfo;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older stand-alone visa app (com.meltavik.visaapp): nothing in the current app opens it. */
@RunWith(RobolectricTestRunner.class)
public class OldVisaAppTest {

    @Test
    public void mainScreenSwitchesTabsAndTheOtherScreensOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(main) instanceof MainHomeFragment);
        assertTrue(main.findViewById(R.id.tbb_home).isSelected());
        assertTrue(AppTestSupport.texts(main.findViewById(R.id.main_content)).contains("热门国家/地区"));

        // Its own server can't be reached here: the country list says so.
        main.findViewById(R.id.tbb_mianqian).performClick();
        AppTestSupport.waitFor(() -> "当前网络不给力".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(main) instanceof MainFreeVisaFragment);
        assertTrue(main.findViewById(R.id.tbb_mianqian).isSelected());

        main.findViewById(R.id.tbb_progress).performClick();
        assertEquals("登录后才能查看办理进度", ShadowToast.getTextOfLatestToast());
        // The cart needs a login: the visa app's own login page answers its action.
        main.findViewById(R.id.tbb_buyCar).performClick();
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(toLogin, 0).activityInfo.name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.al_login).performClick();
        assertEquals("请输入手机或邮箱", ShadowToast.getTextOfLatestToast());

        Object[][] screens = {{RegisterActivty.class, "注册"}, {ForgotActivity.class, "邮箱找回"},
                {KouBeiActivity.class, "口碑"}, {MainShoppingCartActivity.class, "购物车"},
                {SettlementActivity.class, "去付款"}, {DateInfo.class, "访问接口"}, {VisaInfoManage.class, "返回"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertTrue(screen[1] + "", AppTestSupport.texts(activity.getWindow().getDecorView()).contains(screen[1]));
        }
    }

    @Test
    public void aTickedMaterialStaysTickedInTheLocalList() throws Exception {
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(RuntimeEnvironment.getApplication());
        config.setDbName("fileinfo");
        config.setDbVersion(2);
        DbUtils db = DbUtils.create(config);
        db.save(new FileInfo("46", "护照", "首页复印件", "彩色"));
        db.save(new FileInfo("47", "照片", "白底两张", ""));

        // The order detail page of order 46 (reached from 办理进度) opens its material list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("order_id", "46");
        Fragment detail = new DetailOrderFragment();
        detail.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, detail).commit();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fdo_bill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof FileListFragment);

        ListView files = (ListView) main.findViewById(R.id.mpf_file_lv);
        assertEquals(1, files.getChildCount());
        assertEquals("护照", AppTestSupport.texts(files.getChildAt(0)).get(0));
        ((CheckBox) files.getChildAt(0).findViewById(R.id.check_writed)).performClick();

        FileInfo saved = db.findFirst(Selector.from(FileInfo.class).where("order_Id", "=", "46"));
        assertEquals(1, saved.getChecked());
    }

    private static Object current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
