package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** The older visa page (marked deprecated, nothing opens it): choose applicants, settle and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VisaDetailActivityTest {

    @After
    public void unpay() {
        PayTask.setPaid(false);
    }

    @Test
    public void showsTheVisaAndOrdersAndPaysTheChosenApplicants() {
        AppTestSupport.login(AppTestSupport.startApp());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisaDetailActivity.class).putExtra("visa_id", "1");
        VisaDetailActivity visa = Robolectric.buildActivity(VisaDetailActivity.class, intent).setup().get();
        AppTestSupport.settle();
        List<String> shown = AppTestSupport.texts(visa.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("日本单次旅游签证", "办理时间：5个工作日",
                "所属领区：北京领区", "在职人员", "¥399", "学生", "¥349")));
        assertEquals("¥0", visa.visaDetailSettlementMoneyNum.getText().toString());

        // Three typed in, one taken off: two employed applicants.
        View counter = row(visa, "在职人员").findViewById(R.id.visaItemCrowdPlusMinus);
        ((TextView) counter.findViewById(R.id.inputEt)).setText("3");
        counter.findViewById(R.id.minusBtn).performClick();
        assertEquals("2", ((TextView) row(visa, "在职人员").findViewById(R.id.inputEt)).getText().toString());
        assertEquals("¥798.0", visa.visaDetailSettlementMoneyNum.getText().toString());

        PayTask.setPaid(true);
        visa.visaDetailSettlementBtn.performClick();
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("付款成功", shadowOf(paid).getMessage().toString());
    }

    /** The row of the applicant category crowd (rows are rebuilt on each change). */
    private static View row(VisaDetailActivity visa, String crowd) {
        AppTestSupport.settle();
        for (int i = 0; i < visa.visaDetailListView.getChildCount(); i++) {
            View child = visa.visaDetailListView.getChildAt(i);
            TextView name = child.findViewById(R.id.visaItemCrowdName);
            if (name != null && crowd.contentEquals(name.getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + crowd);
    }
}
