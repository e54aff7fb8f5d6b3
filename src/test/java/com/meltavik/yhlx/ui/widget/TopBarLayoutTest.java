package com.meltavik.yhlx.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBarLayoutTest {

    @Test
    public void inflatesItsLayoutAndBackFinishesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopBarLayout bar = new TopBarLayout(activity);
        bar.setText("签证");
        bar.setSaveBtnText(null);
        assertEquals("签证", ((TextView) bar.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("保存", bar.saveButton.getText().toString());
        bar.showSaveButton();
        assertEquals(View.VISIBLE, bar.saveButton.getVisibility());
        bar.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
