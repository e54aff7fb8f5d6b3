/*
 * Covers completing a paid visa order. Each test pays for a fresh two-applicant order through
 * VisaInfoActivityTest.orderAndPay, opens 完善信息 and works on one task: the order contact, an
 * applicant's online form fetched over HTTP, scans from the camera or the album, or the posting
 * instructions with the hotline. applicantRow picks a row by child index, so index 0 is 在职人员 1 and
 * index 1 is 在职人员 2. Login and the paid flag are reset around each test.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.taltaza.board.common.UserInfoHelper;
import com.taltaza.board.util.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/** Completing a paid visa order from its 完善信息: contact, online form, scans, what to post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VisaPerfectInfoActivityTest {

    @Before
    public void loggedOut() {
        // UserInfoHelper is a singleton over the first test's database, so a login would carry over.
        UserInfoHelper.getInstance().deleteUserData2();
    }

    @After
    public void unpay() {
        // orderAndPay sets the paid flag, and clearing it keeps later tests' payments unpaid.
        PayTask.setPaid(false);
    }

    @Test
    public void savesTheContactAndRefusesAnEmptyField() {
        VisaPerfectInfoActivity perfect = openPerfectInfo();
        perfect.perfectInfoContacts.performClick();
        VisaContactsActivity contacts = AppTestSupport.next(VisaContactsActivity.class);
        AppTestSupport.settle();
        // The order's contact phone is the account's.
        assertEquals("13800000000", contacts.visaContactsPhoneNumeEt.getText().toString());
        contacts.visaContactsNameEt.setText("张三");
        contacts.visaContactsPostCodeEt.setText("100020");
        contacts.visaContactsTopBar.saveButton.performClick();
        // The address is still empty, so saving is refused and the screen stays open.
        assertEquals("您的信息还没有填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(contacts.isFinishing());

        contacts.visaContactsAddrEt.setText("北京市朝阳区建国路2号");
        contacts.visaContactsTopBar.saveButton.performClick();
        // Saving finishes asynchronously, so the test waits for the screen to close before reading
        // the toast.
        AppTestSupport.waitFor(contacts::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        perfect.perfectInfoContacts.performClick();
        VisaContactsActivity again = AppTestSupport.next(VisaContactsActivity.class);
        AppTestSupport.settle();
        // Reopening the screen reads the saved contact back, in the order name, phone, post code
        // and address.
        assertEquals(Arrays.asList("张三", "13800000000", "100020", "北京市朝阳区建国路2号"), Arrays.asList(
                again.visaContactsNameEt.getText().toString(), again.visaContactsPhoneNumeEt.getText().toString(),
                again.visaContactsPostCodeEt.getText().toString(), again.visaContactsAddrEt.getText().toString()));
    }

    @Test
    public void opensTheApplicantsOnlineForm() throws Exception {
        VisaPerfectInfoActivity perfect = openPerfectInfo();
        // Row 1 is the second applicant, so its form page is titled 在职人员 2.
        applicantRow(perfect, 1).findViewById(R.id.perfectInfoItemWrite).performClick();
        VisaWriteMaterialActivity write = AppTestSupport.next(VisaWriteMaterialActivity.class);
        String url = shadowOf(write.writeMaterialWebView).getLastLoadedUrl();
        MainApplication app = MainApplication.getInstance();
        // The URL carries the user id and the MD5 of the session token rather than the token
        // itself. Both are checked as substrings because the order and crowd ids follow them.
        assertTrue(url, url.contains("/user_id/" + app.getUserIdValue() + "/order_id/")
                && url.contains("/token/" + Md5Util.md5(app.getToken()) + "/crowd_id/"));
        // The server accepts the md5 of the session token and serves this applicant's form.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        // readAllBytes reads the whole page, which is decoded as UTF-8 so the Chinese title can be
        // compared.
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // name="passport" marks an input field in the served form.
        assertTrue(html, html.contains("泰国旅游签证 · 在职人员 2") && html.contains("name=\"passport\""));
    }

    @Test
    public void uploadsAScanFromTheCameraAndTheAlbum() throws Exception {
        // Reports external storage as mounted for the upload screen's camera path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The phone's media scanner, which the camera intent's file output goes through.
        Robolectric.setupContentProvider(PersonDataActivityTest.MediaScanner.class, MediaStore.AUTHORITY);
        VisaPerfectInfoActivity perfect = openPerfectInfo();
        applicantRow(perfect, 0).findViewById(R.id.perfectInfoItemUploading).performClick();
        VisaUplodingMaterialActivity upload = AppTestSupport.next(VisaUplodingMaterialActivity.class);
        AppTestSupport.settle();
        // Before any upload, the row's action reads 上传.
        assertEquals(Arrays.asList("身份证", "上传"), AppTestSupport.texts(upload.uploadingMaterialListView));

        // Camera: the photo is written where the camera was told to put it.
        VisaInfoActivityTest.click(upload.uploadingMaterialListView, "身份证");
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // changeSexMan is the picker entry that starts the camera, as the ACTION_IMAGE_CAPTURE
        // check below shows, and tapping it closes the picker.
        picker.getContentView().findViewById(R.id.changeSexMan).performClick();
        assertFalse(picker.isShowing());
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo has to exist at the EXTRA_OUTPUT path before the result arrives, because the
        // result carries no data.
        copyScan(new File(output.getPath()));
        // The data is null here, so the upload relies on the file written above.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload runs asynchronously, so the test waits for the success toast.
        AppTestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful upload, the action changes to 重新上传.
        assertEquals(Arrays.asList("身份证", "重新上传"), AppTestSupport.texts(upload.uploadingMaterialListView));

        // Album: the picked image comes back as the result's data.
        VisaInfoActivityTest.click(upload.uploadingMaterialListView, "身份证");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.changeSexWoman).performClick();
        Intent album = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The picked image is placed in the app's cache directory and returned as a file Uri.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        copyScan(picked);
        // Clearing the toasts stops the waitFor below from matching the camera upload's 上传成功.
        ShadowToast.reset();
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppTestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("身份证", "重新上传"), AppTestSupport.texts(upload.uploadingMaterialListView));
    }

    @Test
    public void showsWhatToPostWhereAndDialsTheHotline() {
        VisaPerfectInfoActivity perfect = openPerfectInfo();
        applicantRow(perfect, 0).findViewById(R.id.perfectInfoItemExpress).performClick();
        VisaExpressMaterailActivity express = AppTestSupport.next(VisaExpressMaterailActivity.class);
        AppTestSupport.settle();
        assertEquals(Arrays.asList("护照原件", "白底照片"), AppTestSupport.texts(express.uploadingMaterialListView));
        // The address text ends with a newline, and the equality check includes it.
        assertEquals("北京市朝阳区建国路1号 旅行签证中心\n收件人：签证部 邮编 100020\n",
                express.uploadingAddr.getText().toString());
        assertEquals("签证热线：400-800-1234", express.uploadingHotline.getText().toString());

        VisaInfoActivityTest.click(express.uploadingMaterialListView, "护照原件");
        // Tapping a material shows its image area, and tapping the image then opens the full view.
        assertEquals(View.VISIBLE, express.uploadingImageRL.getVisibility());
        express.uploadingImageView.performClick();
        assertEquals(View.VISIBLE, express.uploadingNormalFullLL.getVisibility());

        express.uploadingHotline.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is the bare number, and its positive button dials that number.
        assertEquals("400-800-1234", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: Uri opens the dialer with the number filled in; it does not
        // place the call.
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /** Orders and pays a visa for two applicants, then opens the order's 完善信息. */
    private static VisaPerfectInfoActivity openPerfectInfo() {
        MainActivity main = AppTestSupport.startApp();
        // Passing false logs in before ordering, so no login dialog appears along the way.
        OrderDetailActivity order = VisaInfoActivityTest.orderAndPay(main, false);
        order.findViewById(R.id.orderDetailPerfectInfoBtn).performClick();
        VisaPerfectInfoActivity perfect = AppTestSupport.next(VisaPerfectInfoActivity.class);
        AppTestSupport.settle();
        List<String> shown = AppTestSupport.texts(perfect.getWindow().getDecorView());
        // After the contact entry there is one row per applicant, numbered from 1, each offering
        // the online form, upload and post actions.
        assertEquals(Arrays.asList("完善信息", "联系人信息", "在职人员 1", "在线填写", "上传", "邮寄",
                "在职人员 2", "在线填写", "上传", "邮寄"), shown);
        return perfect;
    }

    private static View applicantRow(VisaPerfectInfoActivity perfect, int index) {
        // getChildAt counts only laid-out rows, so this relies on both applicant rows fitting on
        // the tall screen set in @Config.
        return perfect.perfectInfoListView.getChildAt(index);
    }

    private static void copyScan(File target) throws Exception {
        // Creates any missing parent directories, such as the camera output's folder, before
        // copying.
        target.getParentFile().mkdirs();
        try (InputStream in = VisaPerfectInfoActivityTest.class.getResourceAsStream("/visa/scan.png")) {
            // REPLACE_EXISTING lets a repeat copy overwrite the same target, and the try block
            // closes the resource stream.
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
