/*
 * Enters traveller details for a paid two-adult Tokyo booking in PeopleInfoEditorActivity, one
 * traveller at a time, chosen through a NiceSpinner. It then reopens the editor twice to check
 * that the server returned what was saved and that editing one field persists. The helpers fill
 * the text fields, pick spinner items through the latest popup window, and save by waiting for the
 * 保存成功 toast.
 */
package com.meltavik.yhlx.ui.activity;

import static com.meltavik.yhlx.AppTestSupport.next;
import static com.meltavik.yhlx.AppTestSupport.settle;
import static com.meltavik.yhlx.AppTestSupport.startApp;
import static com.meltavik.yhlx.AppTestSupport.waitFor;
import static com.meltavik.yhlx.ui.activity.BookingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.meltavik.yhlx.ui.widget.spinner.NiceSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeopleInfoEditorActivityTest {

    /** The travellers of a paid two-adult tour are entered, kept by the server and edited. */
    @Test
    public void entersAndEditsTravellersTheServerKeeps() {
        MainActivity main = startApp();
        loginAs(main, "13707070005");
        // Two adults give the spinner 成人1 first and a second traveller to switch to.
        OrderDetailActivity detail = bookAndPay(main, TOKYO, 2, true);

        PeopleInfoEditorActivity editor = openEditor(detail);
        assertEquals("成人1", editor.people_chooise_ns.getText().toString());
        // An empty form is refused on the Chinese name first.
        editor.commit_tv.performClick();
        assertEquals("中文名不能为空", ShadowToast.getTextOfLatestToast());
        fill(editor, "张三", "ZHANG SAN", "E12345678", "13900001111");
        // Sex index 1 reads back later as 男. The second traveller, whose sex is left untouched,
        // reads back 女.
        choose(editor.sex_ns, 1);
        save(editor);
        choose(editor.people_chooise_ns, 1);
        // Switching traveller empties the form for the new one.
        assertEquals("", editor.cname_et.getText().toString());
        fill(editor, "李四", "LI SI", "110101199001011234", "13900002222");
        // Card type index 1 reads back as 身份证. The first traveller, left on the default, reads
        // back 护照.
        choose(editor.card_ns, 1);
        save(editor);
        editor.finish();

        // A new editor loads its data from the server, so these values show that both saves were
        // stored.
        editor = openEditor(detail);
        assertEquals(Arrays.asList("张三", "ZHANG SAN", "中国", "护照", "E12345678", "男", "13900001111"), form(editor));
        choose(editor.people_chooise_ns, 1);
        assertEquals(Arrays.asList("李四", "LI SI", "中国", "身份证", "110101199001011234", "女", "13900002222"), form(editor));
        // Only traveller 1's phone changes; the third open shows every other field as before.
        choose(editor.people_chooise_ns, 0);
        editor.phone_num_et.setText("13900003333");
        save(editor);
        editor.finish();

        editor = openEditor(detail);
        assertEquals(Arrays.asList("张三", "ZHANG SAN", "中国", "护照", "E12345678", "男", "13900003333"), form(editor));
    }

    private static PeopleInfoEditorActivity openEditor(OrderDetailActivity detail) {
        detail.orderDetailPerfectInfoBtn.performClick();
        PeopleInfoEditorActivity editor = next(PeopleInfoEditorActivity.class);
        settle();
        return editor;
    }

    private static void fill(PeopleInfoEditorActivity editor, String cname, String ename, String card, String phone) {
        editor.cname_et.setText(cname);
        editor.ename_et.setText(ename);
        // The country is set to 中国 for every traveller filled in.
        editor.country_et.setText("中国");
        editor.card_et.setText(card);
        editor.phone_num_et.setText(phone);
    }

    private static void save(PeopleInfoEditorActivity editor) {
        // The toasts are cleared first so the wait sees this save's toast and not an earlier one.
        ShadowToast.reset();
        editor.commit_tv.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the spinner's drop-down and taps the item at index. */
    private static void choose(NiceSpinner spinner, int index) {
        spinner.performClick();
        // The drop-down is the application's latest popup window, and its content is the item
        // ListView.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A null view is enough, since performItemClick passes the position and id to the item
        // listener.
        items.performItemClick(null, index, index);
    }

    private static List<String> form(PeopleInfoEditorActivity e) {
        // The order matches the screen: names, country, card type, card number, sex, phone.
        return Arrays.asList(e.cname_et.getText().toString(), e.ename_et.getText().toString(),
                e.country_et.getText().toString(), e.card_ns.getText().toString(), e.card_et.getText().toString(),
                e.sex_ns.getText().toString(), e.phone_num_et.getText().toString());
    }
}
