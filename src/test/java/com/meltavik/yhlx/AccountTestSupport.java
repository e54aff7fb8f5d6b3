package com.meltavik.yhlx;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.taltaza.board.common.UserInfoHelper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Account tests: a logged-out start, and coming back to a screen another one covered. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /**
     * UserInfoHelper keeps the database of the first test's application in a static field, so a
     * user logged in by one test is still stored in the next. Account tests start logged out and
     * leave no user of their own behind. ButterKnife's click debounce is a static flag too, set
     * back by a runnable posted to the clicked view: a click an earlier test left pending would
     * swallow this test's clicks, so it is set back first.
     */
    public static TestRule freshStart() {
        return new ExternalResource() {
            @Override
            protected void before() throws ReflectiveOperationException {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
                UserInfoHelper.getInstance().deleteUserData2();
            }

            @Override
            protected void after() {
                UserInfoHelper.getInstance().deleteUserData2();
            }
        };
    }

    /** The screen comes to the front again (as when the screen opened over it finishes). */
    public static void backTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        AppTestSupport.settle();
    }
}
