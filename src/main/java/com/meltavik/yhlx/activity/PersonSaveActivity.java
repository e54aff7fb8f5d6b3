/*
 * Shows the signed-in member's profile, lets the user pick photos, and uploads them. On creation
 * it fetches the member's info from the server, fills the text views, and builds a photo grid from
 * a placeholder tile plus each photo-wall image as it finishes loading. Photos come from an album
 * screen or the camera, and their paths collect in the shared CheckImgBean list. Each returned
 * result rebuilds the grid from that list. The save button uploads every listed file with one
 * request per file, counting sent and succeeded requests to decide when to close the progress
 * dialog. Leaving the screen clears the shared list so the next visit starts empty.
 */
package com.meltavik.yhlx.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.QuickCoverGridViewAdapter;
import com.meltavik.yhlx.bean.CheckImgBean;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.ui.widget.MyGridView;
import com.taltaza.board.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field marked with ViewInject stays null until ViewUtils.inject runs in onCreate, so no
 * click listener or network callback may touch those views before then.
 */
public class PersonSaveActivity extends BaseActivity {

    @ViewInject(R.id.personid)
    TextView personIDView;// ID
    @ViewInject(R.id.personname)
    TextView personnameView;// 姓名
    @ViewInject(R.id.personaddress)
    TextView personaddressView;// 常住地
    @ViewInject(R.id.personphone)
    TextView personphoneView;// 手机号
    @ViewInject(R.id.personmail)
    TextView personmailView;// 邮箱
    @ViewInject(R.id.personpassport)
    TextView personpassportView;// 证件
    @ViewInject(R.id.personuseid)
    TextView personuseidView;// 证件号
    @ViewInject(R.id.personbirthday)
    TextView personbirthdayView;// 出生日期
    @ViewInject(R.id.personwork)
    TextView personworkView;// 职业
    @ViewInject(R.id.personhobbies)
    TextView personhobbiesView;// 爱好
    @ViewInject(R.id.personsignature)
    TextView personsignatureView;// 签名
    @ViewInject(R.id.personsun)
    TextView personsunView;
    @ViewInject(R.id.quick_gridView)
    MyGridView quick_gridView;
    private QuickCoverGridViewAdapter gridViewAdapter;
    @ViewInject(R.id.quick_text_click_layout)
    LinearLayout quick_text_click_layout;
    @ViewInject(R.id.quick_text_click_icon)
    TextView quick_text_click_icon;
    @ViewInject(R.id.quick_text_click_content)
    TextView quick_text_click_content;
    @ViewInject(R.id.st_right_Show)
    TextView saveBtn;// 保存
    @ViewInject(R.id.save_back_btn)
    Button backBtn;// 返回按钮
    @ViewInject(R.id.quick_check_layout)
    LinearLayout quick_check_layout;
    @ViewInject(R.id.quick_check_photograph)
    TextView quick_check_photograph;
    @ViewInject(R.id.quick_check_album)
    TextView quick_check_album;
    @ViewInject(R.id.quick_check_cancle)
    TextView quick_check_cancle;

    /**
     * Toggle image bound by hand in initData rather than injected; its checked state lives in the
     * run field.
     */
    private ImageView personcheck;
    /**
     * Base unit for tile size; the grid adapter is always built with height10 * 2, which is 240.
     */
    private int height10 = 120;
    private int sex;
    private Intent intent;
    private Intent mIntent;
    private File file;
    private Dialog dialog;
    private Bitmap photo;
    private String msg = "你还没有上传图片，请拍照或者选择图片上传";

    /**
     * Grid images, shared between the profile load callbacks and setData. In the profile load, the
     * placeholder tile is added first, so it sits at position 0 in that list.
     */
    private List<Bitmap> bmpList = new ArrayList<Bitmap>();
    private Bitmap addBmp = null;
    /**
     * Never assigned or read in this class.
     */
    private HashMap<String, Object> hashData = null;
    private String uid, nickname, email, changzhudi, phone;
    private String job, cardid, want, mood, goodat, hid, old, birthday;
    /**
     * Checked state of personcheck, flipped on each tap; it starts false to match an unchecked
     * icon.
     */
    private boolean run = false;

    /**
     * Request codes for startActivityForResult; onActivityResult matches on them, so each must
     * stay distinct.
     */
    private static final int RESPONSE_NUM = 1, PREVIEW_IMG_NUM = 2, IMAGE_CAPTURE_NUM = 3;
    /**
     * Camera shots are written into this folder at the root of external storage; the photograph
     * case creates it on demand.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/yhthz";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_save_fragment);
        // Must run after setContentView, because injection looks the views up in the layout just
        // set.
        ViewUtils.inject(this);
        // Fields filled in by loadUserInfo arrive asynchronously, so views show their layout
        // defaults until the response lands.
        initData();
    }

    private void initData() {
        loadUserInfo();
        // Colours only the action phrase inside msg; it begins at index 10 and is 10 characters
        // long, so the span covers 10 to 20, the end of the string.
        SpannableString str = SpanStr(msg, "拍照或者选择图片上传");
        quick_text_click_content.setText(str);
        personcheck = (ImageView) findViewById(R.id.personcheck);
        personcheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Swaps the icon and the flag together so the picture always shows the current
                // value of run.
                if (run) {
                    personcheck.setBackgroundResource(R.drawable.icon_uncheck);
                    run = false;
                } else {
                    personcheck.setBackgroundResource(R.drawable.icon_check);
                    run = true;
                }
            }
        });
        // Each button gets its own ViewClick instance; they hold no state, so sharing one would
        // behave the same.
        quick_text_click_icon.setOnClickListener(new ViewClick());
        quick_check_album.setOnClickListener(new ViewClick());
        quick_check_photograph.setOnClickListener(new ViewClick());
        quick_check_cancle.setOnClickListener(new ViewClick());
        backBtn.setOnClickListener(new ViewClick());
        saveBtn.setOnClickListener(new ViewClick());
        quick_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // Only the first tile opens the photo source chooser; taps on other tiles do
                // nothing.
                if (position == 0) {
                    quick_check_layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadUserInfo() {
        String memberid = Utils.getMemberId(this);
        String url = "http://www.app-host.example/api_ddd/user_info.php";
        // Fetches profile data for the stored member id. Both callbacks run later, so everything
        // set inside them happens after initData has returned.
        HttpManager.get(url, new RequestParams("memberid", memberid),
                new ResponseHandler(PersonSaveActivity.this, true) {
                    @Override
                    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                        String result = new String(arg2);
                        System.out.println(result);
                        try {
                            JSONObject obj = new JSONObject(result);
                            // The server signals errors through rsp equal to "fail", with the
                            // message to show in data. Any other rsp value is treated as success.
                            if ("fail".equals(obj.optString("rsp"))) {
                                Toast.makeText(getApplicationContext(), obj.optString("data"),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // The opt getters yield an empty string, or 0 for sex, when a key
                                // is missing, so absent fields show as blank text rather than
                                // throwing. The JSONException catch therefore only covers a body
                                // that is not valid JSON.
                                JSONObject userObj = obj.optJSONObject("userinfo");
                                nickname = userObj.optString("nickname");
                                uid = userObj.optString("uid");
                                changzhudi = userObj.optString("changzhudi");
                                phone = userObj.optString("phone");
                                email = userObj.optString("email");
                                hid = userObj.optString("hid");
                                cardid = userObj.optString("cardid");
                                sex = userObj.optInt("sex");
                                birthday = userObj.optString("remark_birthday");
                                // The raw remark_birthday value is converted by Utils before
                                // display; the field ends up holding the converted text, not the
                                // raw value.
                                birthday = Utils.getBirthdayByTimeStamp(birthday);
                                job = userObj.optString("job");
                                goodat = userObj.optString("goodat");
                                // The key is read as "Want" with a capital W, exactly as spelled
                                // here.
                                want = userObj.optString("Want");
                                mood = userObj.optString("mood");
                                old = userObj.optString("old");
                                personIDView.setText(uid);
                                personnameView.setText(nickname);
                                personaddressView.setText(changzhudi);
                                personphoneView.setText(phone);
                                personmailView.setText(email);
                                personpassportView.setText(hid);
                                personuseidView.setText(cardid);
                                personbirthdayView.setText(birthday);
                                personworkView.setText(job);
                                personhobbiesView.setText(goodat);
                                JSONArray photoArr = obj.optJSONArray("photowall");
                                // The add-photo placeholder goes in before any remote photo, so it
                                // stays at position 0 and the grid's position 0 click opens the
                                // chooser.
                                addBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_photo);
                                if (addBmp != null) {
                                    bmpList.add(addBmp);
                                }
                                // With no photowall array, the grid adapter is never set here and
                                // the prompt text layout stays visible.
                                if (photoArr != null) {
                                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                                            .showImageForEmptyUri(R.drawable.photo_def2)
                                            .showImageOnFail(R.drawable.icon_delete)
                                            .cacheInMemory(true)
                                            .cacheOnDisc(true)
                                            .build();
                                    for (int i = 0; i < photoArr.length(); i++) {
                                        JSONObject photoObj = photoArr.optJSONObject(i);
                                        // Each photo's imgurl is treated as a path relative to the
                                        // server root and appended to it.
                                        String imgurl = "http://www.app-host.example/" + photoObj.optString("imgurl");
                                        ImageLoader.getInstance().loadImage(imgurl, options, new ImageLoadingListener() {
                                            @Override
                                            public void onLoadingStarted(String imageUri, View view) {

                                            }

                                            @Override
                                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                            }

                                            @Override
                                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                // Images arrive in any order and one at a time. Each
                                                // success appends to the list and builds a fresh
                                                // adapter, so the grid grows with every load, and
                                                // the prompt text is hidden once the first image
                                                // shows.
                                                if (loadedImage != null) {
                                                    // The list may have been set to null by destory if
                                                    // the screen closed before this load finished, so it
                                                    // is recreated instead of throwing.
                                                    if (bmpList == null) {
                                                        bmpList = new ArrayList<Bitmap>();
                                                    }
                                                    bmpList.add(loadedImage);
                                                    gridViewAdapter = new QuickCoverGridViewAdapter(PersonSaveActivity.this, bmpList, height10 * 2);
                                                    quick_gridView.setAdapter(gridViewAdapter);
                                                    quick_text_click_layout.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onLoadingCancelled(String imageUri, View view) {

                                            }
                                        });
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "请求个人信息失败",
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1, byte[] arg2,
                                          Throwable arg3) {
                        // Calls the parent handler after the toast so any shared failure handling
                        // in ResponseHandler still runs.
                        Toast.makeText(getApplicationContext(), "请求个人信息失败",
                                Toast.LENGTH_SHORT).show();
                        super.onFailure(arg0, arg1, arg2, arg3);
                    }
                }, 3000);
    }

    // 释放内存
    private void destoryImage() {
        // Recycles the bitmap and clears the reference, so calling this again, from both the
        // camera path and destory, is a no-op.
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    /**
     * Returns str with the first occurrence of name coloured blue at unchanged size. The name must
     * occur in str: if indexOf returns -1, setSpan gets a negative start and throws.
     */
    public static SpannableString SpanStr(String str, String name) {
        SpannableString msp = new SpannableString(str);
        msp.setSpan(new ForegroundColorSpan(Color.rgb(84, 131, 220)),
                str.indexOf(name),
                str.indexOf(name) + name.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A relative size of 1.0 leaves the text size as it is; only the colour span changes the
        // look.
        msp.setSpan(new RelativeSizeSpan(1.0f), str.indexOf(name),
                str.indexOf(name) + name.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }

    /**
     * Handles all plain button clicks on this screen, switching on the view id; the grid and the
     * check toggle have their own listeners.
     */
    class ViewClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.st_right_Show:
                    List<String> imgsPath = CheckImgBean.getImgBean().getListImg();

                    // A local dialog, captured by each upload callback, that shadows the dialog
                    // field; it cannot be cancelled, so only the code below can close it.
                    final ProgressDialog dialog = ProgressDialog.show(PersonSaveActivity.this, "提示", "正在提交资料");
                    dialog.setCancelable(false);
                    // Both counters are reset on every save press, because the success check
                    // compares them and leftovers from an earlier save would end it too early or
                    // never.
                    count = 0;
                    succCount = 0;
                    for (String imgPath : imgsPath) {
                        File file = new File(imgPath);
                        if (file.exists() && !file.isDirectory()) {
                            // The limit is 1024 * 1024 = 1,048,576 bytes. A file of exactly that
                            // size is sent, one byte larger is skipped with a toast and is not
                            // counted. Missing paths and directories are skipped silently.
                            if (file.length() > 1024 * 1024) {
                                Toast.makeText(PersonSaveActivity.this, "文件不能大于1M", Toast.LENGTH_SHORT).show();
                                continue;
                            }
                            // count is the number of requests started. Each success callback
                            // raises succCount, and the dialog closes when the two match. Example:
                            // with three files sent, the third success brings succCount to 3 and
                            // closes the dialog.
                            count += 1;
                            RequestParams params = new RequestParams();
                            try {
                                params.put("imgurl", file);
                                params.put("memberid", Utils.getMemberId(PersonSaveActivity.this));
                                String url = "http://www.app-host.example/api_ddd/user_photoup.php";
                                HttpManager.post(url, params, new ResponseHandler(PersonSaveActivity.this, false) {

                                    @Override
                                    public void onProgress(int bytesWritten, int totalSize) {
                                        System.out.println(bytesWritten + "/" + totalSize);
                                        super.onProgress(bytesWritten, totalSize);
                                    }

                                    @Override
                                    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                                        String result = new String(arg2);
                                        System.out.println(result);
                                        try {
                                            JSONObject obj = new JSONObject(result);
                                            // Only rsp "succ" counts toward completion. Any other
                                            // value than "succ" or "fail" changes neither counter
                                            // nor dialog.
                                            if (obj.optString("rsp").equals("succ")) {
                                                succCount += 1;
                                                if (count == succCount) {
                                                    dialog.dismiss();
                                                    Toast.makeText(PersonSaveActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                                }
                                            } else if (obj.optString("rsp").equals("fail")) {
                                                // The isShowing guard makes the first failure close
                                                // the dialog and toast. Later failures from other
                                                // files in the same batch add no more toasts.
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                    Toast.makeText(PersonSaveActivity.this, obj.optString("data"), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } catch (JSONException e) {
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                                Toast.makeText(PersonSaveActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                            }
                                            e.printStackTrace();
                                        }
                                        super.onSuccess(arg0, arg1, arg2);
                                    }

                                    @Override
                                    public void onFailure(int arg0, Header[] arg1, byte[] arg2,
                                                          Throwable arg3) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                            Toast.makeText(PersonSaveActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                        }
                                        super.onFailure(arg0, arg1, arg2, arg3);
                                    }
                                }, 1000 * 60 * 1);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // nothing was sent, so no callback would ever close the dialog
                    if (count == succCount) {
                        dialog.dismiss();
                    }

                    break;
                case R.id.save_back_btn:
                    // The header back button first closes the photo source chooser if it is open,
                    // and only closes the screen when the chooser is hidden.
                    if (quick_check_layout.isShown()) {
                        quick_check_layout.setVisibility(View.GONE);
                    } else {
                        finish();
                    }

                    break;
                case R.id.quick_text_click_icon:
                    quick_check_layout.setVisibility(View.VISIBLE);
                    break;

                case R.id.quick_check_cancle:
                    quick_check_layout.setVisibility(View.GONE);
                    break;
                case R.id.quick_check_photograph:
                    // Creates the photo folder, including missing parents, before the camera is
                    // asked to write into it.
                    File savePath = new File(saveDir);
                    if (!savePath.exists()) {
                        savePath.mkdirs();
                    }
                    quick_check_layout.setVisibility(View.GONE);
                    destoryImage();
                    // Runs only when external storage is mounted; otherwise it shows a toast and
                    // starts no camera.
                    String state = Environment.getExternalStorageState();
                    if (state.equals(Environment.MEDIA_MOUNTED)) {
                        // The file name is the current time as 14 digits down to the second, so
                        // two shots within one second share a name and the second overwrites the
                        // first.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date curDate = new Date(System.currentTimeMillis());
                        String str = formatter.format(curDate);
                        // The file field is kept so onActivityResult can find the picture the
                        // camera wrote once it returns.
                        file = new File(saveDir, str + ".jpg");
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.show(PersonSaveActivity.this, "照片创建失败!");
                                // Leaves the switch without launching the camera when the empty
                                // file cannot be made.
                                break;
                            }
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, IMAGE_CAPTURE_NUM);
                    } else {
                        ToastUtil.show(PersonSaveActivity.this, "sdcard无效或没有插入!");
                    }
                    break;
                case R.id.quick_check_album:
                    quick_check_layout.setVisibility(View.GONE);
                    // The album screen is expected to fill CheckImgBean's path list, which setData
                    // reads once this request returns with RESULT_OK.
                    mIntent = new Intent(PersonSaveActivity.this, CheckImgActivity.class);
                    startActivityForResult(mIntent, RESPONSE_NUM);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the grid only from the shared path list, dropping any photo-wall images loaded
     * earlier. A thumbnail is made for each path, and a placeholder is appended while there are
     * fewer than 8 paths. Example: 3 paths give 4 tiles, 8 paths give 8 tiles and no placeholder.
     * With an empty list, the grid is left untouched.
     */
    private void setData() {
        if (CheckImgBean.getImgBean().getListImg().size() > 0) {
            bmpList = new ArrayList<Bitmap>();
            for (String img_url : CheckImgBean.getImgBean().getListImg()) {
                bmpList.add(Utils.AbbreviationsIcon(img_url));
            }
            if (CheckImgBean.getImgBean().getListImg().size() < 8) {// 添加图片的占位图
                addBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_photo);
                if (addBmp != null)
                    bmpList.add(addBmp);
            }
            gridViewAdapter = new QuickCoverGridViewAdapter(PersonSaveActivity.this, bmpList, height10 * 2);
            quick_gridView.setAdapter(gridViewAdapter);
            quick_text_click_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Upload bookkeeping for one save press: requests started and successes received. Both are
     * reset at the start of each save and touched on the main thread only.
     */
    int count = 0, succCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so a camera file left empty after a cancel is
        // never added to the list.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RESPONSE_NUM:
                setData();
                break;
            // Handled the same as the album result: the shared list may have changed, so the grid
            // is rebuilt.
            case PREVIEW_IMG_NUM:
                setData();
                break;
            case IMAGE_CAPTURE_NUM:
                // Registers the camera shot as a selected path before rebuilding, so it is
                // included the next time save is pressed.
                if (file != null && file.exists()) {
                    CheckImgBean.getImgBean().getListImg().add(file.getPath());
                    setData();// 设置数据:url
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory();
    }

    /**
     * Resets the shared CheckImgBean state so the next profile screen starts with no selections.
     * It runs from both the back key and onDestroy, and clearing already empty lists is harmless.
     * Pending image loads see the null bmpList and make a new one.
     */
    private void destory() {
        addBmp = null;
        bmpList = null;
        destoryImage();
        CheckImgBean.getImgBean().getListImg().clear();// 清空数据
        CheckImgBean.getImgBean().getReMoveList().clear();
        CheckImgBean.getImgBean().mCount = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back key event is handled, not auto-repeats from a held key, so one long
        // press cannot close the chooser and the screen together.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (quick_check_layout.isShown()) {
                quick_check_layout.setVisibility(View.GONE);
            } else {
                // Clears the shared state before finish; onDestroy calls destory again later,
                // which changes nothing further.
                destory();
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
