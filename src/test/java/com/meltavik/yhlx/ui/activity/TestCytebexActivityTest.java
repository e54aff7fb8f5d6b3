package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The developer test screen (nothing opens it): a list, its clear button and a no-data prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TestCytebexActivityTest {

    @Test
    public void listsItsItemsShowsThePromptAndClearsTheList() {
        TestCytebexActivity test = Robolectric.buildActivity(TestCytebexActivity.class).setup().get();
        assertEquals(Arrays.asList("java", "android", "go", "c++"), AppTestSupport.texts(test.listview));
        AppTestSupport.settle();
        ViewGroup prompt = test.findViewById(R.id.testYwLL);
        assertNotNull(prompt.findViewById(R.id.promptWidgetImage));

        test.btn1.performClick();
        assertEquals(0, test.listview.getAdapter().getCount());
    }
}
