/*
 * Exercises the 个人资料 screen opened from the 我的 tab header: editing nickname, sex and address,
 * refusing a blank nickname or address, and changing the avatar from the album or the camera
 * through a square crop. Each test registers its own phone with the server, logs in and opens the
 * screen. The avatar test drives each started intent by hand: it writes image files where the
 * album, camera and crop would, and feeds the results back through ShadowActivity. A local
 * ContentProvider answers the media scan call that the camera path makes.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.ui.fragment.UserFragment;
import com.meltavik.yhlx.ui.widget.PersonDataPopWinow;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    /** Logs the user in and opens 个人资料 from the 我的 tab's header. */
    private static PersonDataActivity openPersonData(String phone) {
        // Registering the phone first lets the login below succeed with abc12345.
        AppTestSupport.server().addUser(phone, "abc12345");
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.login(main, phone, "abc12345");
        // This returns to the home screen so the 我的 tab header can be clicked.
        AccountTestSupport.backTo(main);
        ((UserFragment) main.fragments.get(2)).user_logo_rl.performClick();
        PersonDataActivity person = AppTestSupport.next(PersonDataActivity.class);
        AppTestSupport.settle();
        return person;
    }

    private static List<String> rows(PersonDataActivity person) {
        // Rows read as label/value pairs, and a row with no value, such as sex or address at
        // first, gives only its label.
        return AppTestSupport.texts(person.pDataListView);
    }

    /** Saves text on the nickname or address screen and comes back to 个人资料. */
    private static void saveOn(PersonDataActivity person, Class<? extends MineCommonActivity> type, String text) {
        MineCommonActivity edit = AppTestSupport.next(type);
        // mineCommonEt2 is the text field that the nickname and address screens both get from
        // MineCommonActivity.
        edit.mineCommonEt2.setText(text);
        edit.mineCommonTopBar.saveButton.performClick();
        // The edit screen finishes once the save has gone through, and only then does the test go
        // back.
        AppTestSupport.waitFor(edit::isFinishing);
        AccountTestSupport.backTo(person);
    }

    @Test
    public void editsNicknameGenderAndAddress() {
        PersonDataActivity person = openPersonData("13705000005");
        // The default nickname carries the phone's last four digits: 13705000005 gives 游客0005.
        assertEquals(List.of("手机号", "13705000005", "昵称", "游客0005", "性别", "地址"), rows(person));

        // List positions 1, 2 and 3 are the nickname, sex and address rows, and each position is
        // passed as its id too.
        person.pDataListView.performItemClick(null, 1, 1);
        saveOn(person, ModifyNickNameActivity.class, "阿游");
        person.pDataListView.performItemClick(null, 2, 2);
        // The sheet is PersonDataPopWinow; opened from the sex row, its changeSexWoman button
        // reads 女.
        PersonDataPopWinow sheet = PersonDataPopWinow.getInstance(person);
        assertEquals("女", sheet.changeSexWoman.getText().toString());
        sheet.changeSexWoman.performClick();
        // Sex is sent straight from the sheet with no separate save, so the test waits for the
        // success toast.
        AppTestSupport.waitFor(() -> "性别修改成功".equals(ShadowToast.getTextOfLatestToast()));
        person.pDataListView.performItemClick(null, 3, 3);
        saveOn(person, ModifyAddrActivity.class, "上海");

        assertEquals(List.of("手机号", "13705000005", "昵称", "阿游", "性别", "女", "地址", "上海"), rows(person));
        assertEquals("阿游", MainApplication.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void refusesEmptyNicknameAndAddress() {
        PersonDataActivity person = openPersonData("13705000006");
        person.pDataListView.performItemClick(null, 1, 1);
        ModifyNickNameActivity nickname = AppTestSupport.next(ModifyNickNameActivity.class);
        // A nickname made only of spaces is treated as empty.
        nickname.mineCommonEt2.setText("  ");
        nickname.mineCommonTopBar.saveButton.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The progress wheel is still, so no request was started for the blank nickname.
        assertFalse("nothing is sent", nickname.progress_wheel.isSpinning());
        nickname.finish();

        person.pDataListView.performItemClick(null, 3, 3);
        ModifyAddrActivity addr = AppTestSupport.next(ModifyAddrActivity.class);
        // The address field is left empty.
        addr.mineCommonTopBar.saveButton.performClick();
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse("nothing is sent", addr.progress_wheel.isSpinning());
    }

    @Test
    public void changesAvatarFromAlbumOrCameraThroughSquareCrop() throws IOException {
        PersonDataActivity person = openPersonData("13705000007");
        ShadowActivity screen = shadowOf(person);

        // 从相册选择: the album answers with a picture, which goes to the square crop.
        person.pDataPortralRL.performClick();
        PersonDataPopWinow.getInstance(person).changeSexWoman.performClick();
        Intent album = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = writeImage(new File(person.getCacheDir(), "picked.png"), 300, 200);
        // The album result carries the Uri of a 300×200 picture, which becomes the crop's input.
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // An aspect_x and aspect_y of 1 make the crop square.
        assertEquals(1, crop.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.getIntExtra("aspect_y", 0));

        // The crop writes the square picture; it is saved and uploaded as the new avatar.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(new File(cropped.getPath()), 200, 200);
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        AppTestSupport.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = MainApplication.getInstance().getUserInfo().getAvatar();
        // The uploaded avatar URL lies under the server's upload/ path.
        assertTrue(avatar, avatar.startsWith(AppTestSupport.server().getBaseUrl() + "upload/"));

        // 拍照: the camera writes temp_photo.jpg, which goes to the same crop.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        person.pDataPortralRL.performClick();
        PersonDataPopWinow.getInstance(person).changeSexMan.performClick();
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is expected to write temp_photo.jpg in external storage. The test writes that
        // file itself, and the camera result carries no data.
        File photo = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        writeImage(photo, 400, 300);
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        // The crop then opens on that photo file's Uri.
        assertEquals(Uri.fromFile(photo), screen.getNextStartedActivityForResult().intent.getData());
    }

    /**
     * The phone's media scanner: for an app targeting SDK 23, Android hands the camera a Uri for
     * the file: output it was given, made by this provider's scan_file (the file's own Uri).
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * No other operation is needed for the scan: onCreate reports success, and the rest return
         * null or 0.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File writeImage(File file, int width, int height) throws IOException {
        // The parent folders are created first, since the cache or external storage folder may not
        // exist yet.
        file.getParentFile().mkdirs();
        // The image is blank; only its file and size are used, and its pixels are never checked.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The format follows the file suffix: png for .png and jpg for anything else.
        ImageIO.write(image, file.getName().endsWith(".png") ? "png" : "jpg", file);
        return file;
    }
}
