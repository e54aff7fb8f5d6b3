package com.meltavik.yhlx.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The older theme page and the product features list: fragments nothing in the app hosts. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {

    @Test
    public void themePageShowsTheCityAndItsFilterButton() {
        ThemeFragment theme = host(new ThemeFragment());
        assertEquals(Arrays.asList("东京", "筛选"), AppTestSupport.texts(theme.top_bar_rl));
        assertEquals(View.VISIBLE, theme.top_bar_rl.saveButton.getVisibility());
    }

    @Test
    public void productFeaturesListsTheFeatures() {
        ProductFeaturesFragment features = host(new ProductFeaturesFragment());
        assertEquals(Arrays.asList("正规旅行社出团", "价格透明，无隐形消费", "专属顾问全程服务", "出行前可免费咨询"),
                AppTestSupport.texts(features.findViewById(R.id.listview)));
    }

    private static <T extends Fragment> T host(T fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("city_name", "东京");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        AppTestSupport.settle();
        return fragment;
    }
}
