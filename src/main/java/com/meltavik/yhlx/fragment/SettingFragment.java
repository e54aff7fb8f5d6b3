/*
 * Runs the settings screen: it opens account sub-screens, logs out, and manages one verification
 * image that can be shown and uploaded. On view creation it wires every button to onClick and
 * starts loadChengxin, which fetches the stored image from the server and shows it in
 * ht_photo_img. Camera and album picks both add a path to the shared CheckImgBean list.
 * onActivityResult then calls setData, which shows the newest entry. uploadPic posts that same
 * newest entry, so the list's last element is the image both shown and sent.
 */
package com.meltavik.yhlx.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.CheckImgActivity;
import com.meltavik.yhlx.bean.CheckImgBean;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.taltaza.board.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Chooser panel (camera, album, cancel); tapping the photo makes it visible and each choice
	 * hides it again.
	 */
	private LinearLayout quick_check_layout;
	private ImageView ht_photo_img;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to route each
	 * returning screen.
	 */
	private static final int RESPONSE_NUM = 1; // 从相册返回的requestcode
	private static final int PREVIEW_IMG_NUM = 2; // 从预览界面返回的
	private static final int IMAGE_CAPTURE_NUM = 3;// 从拍照界面返回的
	/**
	 * Bitmap that destoryImage recycles and clears before a new capture starts.
	 */
	private Bitmap photo;
	
	private Intent mIntent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.home_setting, container, false);
		view.findViewById(R.id.hs_bindPhone).setOnClickListener(this);
		view.findViewById(R.id.hs_bind_email).setOnClickListener(this);
		view.findViewById(R.id.hs_changePd).setOnClickListener(this);
		view.findViewById(R.id.hs_yijianfankui).setOnClickListener(this);
		view.findViewById(R.id.hs_jianchagengxin).setOnClickListener(this);
		view.findViewById(R.id.hs_exit).setOnClickListener(this);
		view.findViewById(R.id.hs_shangchaun).setOnClickListener(this);
		view.findViewById(R.id.quick_check_layout).setOnClickListener(this);
		view.findViewById(R.id.quick_check_photograph).setOnClickListener(this);
		view.findViewById(R.id.quick_check_album).setOnClickListener(this);
		view.findViewById(R.id.quick_check_cancle).setOnClickListener(this);
		quick_check_layout = (LinearLayout) view
				.findViewById(R.id.quick_check_layout);
		ht_photo_img = (ImageView) view.findViewById(R.id.ht_photo_img);
		quick_check_layout.setOnClickListener(this);
		ht_photo_img.setOnClickListener(this);
		
		// Fires an asynchronous request each time the view is created; the image appears later,
		// when the response arrives.
		loadChengxin();

		return view;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 上传诚信图片
		case R.id.ht_photo_img:
			quick_check_layout.setVisibility(View.VISIBLE);
			break;
		case R.id.hs_shangchaun:
			uploadPic();
			break;
		case R.id.hs_bindPhone: // 绑定手机

			Fragment fragment = new PhoneFragment();
			startFragment(fragment);

			break;
		case R.id.hs_bind_email: // 绑定邮箱

			fragment = new EmailFragment();
			startFragment(fragment);

			break;
		case R.id.hs_changePd: // 修改密码
			fragment = new EditPassword();
			startFragment(fragment);

			break;
		case R.id.hs_yijianfankui: // 意见反馈

			fragment = new FeedbackFragment();
			startFragment(fragment);

			break;
		case R.id.hs_jianchagengxin: // 检查更新
			// Only shows a toast saying this is the latest version; no request is made.
			Toast.makeText(getActivity(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
			break;
		case R.id.hs_exit: // 退出

			// Clears the stored login flag before finishing the host activity, so the next start
			// is not treated as logged in.
			Utils.setLogin(getActivity(), false);
			getActivity().finish();
			break;
		case R.id.quick_check_photograph:
			// Ensures the capture directory exists before a file is created inside it.
			File savePath = new File(saveDir);
			if (!savePath.exists()) {
				savePath.mkdirs();
			}
			quick_check_layout.setVisibility(View.GONE);
			destoryImage();
			/* 首先判断外部存储是否可用 */
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				ToastUtil.show(getActivity(),
						"sdcard无效或没有插入!");
				return;
			}

			// Names the photo with a 14-digit timestamp to the second, so two captures within the
			// same second share one file name; the existing file is then reused without being
			// created again.
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyyMMddHHmmss");
			Date curDate = new Date(System.currentTimeMillis());
			String formattedDate = formatter.format(curDate);

			// Kept in the field so onActivityResult can find the captured file after the camera
			// returns.
			file = new File(saveDir,formattedDate+".jpg");
			if (!file.exists()){
				boolean newFile = true;
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					newFile = false;
				}
				if(!newFile){
					ToastUtil.show(getActivity(),
							"照片创建失败!");
					// Leaves the switch without launching the camera when the empty file could not
					// be created.
					break;
				}
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT the camera writes the image to this file, so the result is read
			// from the file rather than from the returned intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(intent, IMAGE_CAPTURE_NUM);
			break;

		case R.id.quick_check_album:
			quick_check_layout.setVisibility(View.GONE);
			mIntent = new Intent(getActivity(), CheckImgActivity.class);
			startActivityForResult(mIntent, RESPONSE_NUM);
			break;

		case R.id.quick_check_cancle:
			quick_check_layout.setVisibility(View.GONE);
			break;

		case R.id.st_back_btn:
			// Passes the back button on to BaseFragment's handler.
			super.onClick(v);
			break;
		default:
			break;
		}
	}
	
	private File file;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so the shared list and the shown image stay
		// unchanged.
		if(resultCode == Activity.RESULT_OK){
			switch(requestCode){
			// Both the album screen and the preview screen update the shared list themselves, so
			// only a refresh is needed here.
			case RESPONSE_NUM:
			case PREVIEW_IMG_NUM:
				setData();
				break;
			case IMAGE_CAPTURE_NUM:
				// The camera path is added to the shared list only here, after an OK result, and
				// it then becomes the newest entry that setData shows.
				if(file != null && file.exists()){
					CheckImgBean.getImgBean().getListImg()
							.add(file.getPath());
					setData();
				}
				break;
			}
		}
	}

	

	// 释放图片
	private void destoryImage() {
		if (photo != null) {
			photo.recycle();
			photo = null;
		}
	}

	/**
	 * Evaluated when the fragment is constructed, so it reflects the external storage path at that
	 * moment.
	 */
	private String saveDir = Environment.getExternalStorageDirectory().getPath()
			+"/yhthz";

	

	
	/**
	 * 设置数据
	 */
	private void setData() {

		List<String> imgs = CheckImgBean.getImgBean().getListImg();
		if(!imgs.isEmpty()){
			// Takes the last path, the most recently added image; an empty list leaves the current
			// picture untouched.
			String img_url = imgs.get(imgs.size() - 1);
			ht_photo_img.setImageBitmap(Utils.AbbreviationsIcon(img_url));
		}
	}

	/**
	 * 上传图片
	 */
	private void uploadPic() {
		
		List<String> imgsPath = CheckImgBean.getImgBean().getListImg();
		// With nothing picked, returns before any dialog is shown.
		if(imgsPath.isEmpty()) return;
		final ProgressDialog dialog = ProgressDialog.show(getActivity(),
				"提示", "正在提交..");
		// Not cancelable, so the dialog stays up until one of the branches below dismisses it.
		dialog.setCancelable(false);

		String imgPath = imgsPath.get(imgsPath.size() - 1);
		final File file = new File(imgPath);

		// A missing path or a directory closes the dialog and ends quietly, without a message.
		if (!(file.exists() && !file.isDirectory())) {
			dialog.dismiss();
			return;
		}
		// The limit is 3 × 1024 × 1024 = 3,145,728 bytes: a file of exactly that size is sent, one
		// byte more is rejected with a toast.
		if (file.length() > 1024 * 1024 * 3) {
			dialog.dismiss();
			Toast.makeText(getActivity().getApplicationContext(), "文件不能大于3M",
					Toast.LENGTH_SHORT).show();
		} else {
			RequestParams params = new RequestParams();
			try {
				// Adding a File can throw FileNotFoundException, which the catch below handles.
				params.put("validationimg", file);
				params.put("memberid", Utils.getMemberId(getActivity()));
				params.put("userid", Utils.getUserId(getActivity()));
				String url = "http://www.app-server.example/api_ddd/user_chengxin.php";
				// Sends the image with the member and user ids; the final argument, 60 * 1000,
				// plays the role that 5*1000 plays in loadChengxin.
				HttpManager
						.post(url,
								params,
								new ResponseHandler(getActivity(), false) {
									@Override
									public void onProgress(int bytesWritten,
											int totalSize) {
										System.out.println(bytesWritten + "/"
												+ totalSize);
										super.onProgress(bytesWritten,
												totalSize);
									};

									@Override
									public void onSuccess(int statusCode,
											Header[] headers, byte[] responseBody) {
										String result = new String(
												responseBody);
										System.out.println(result);
										try {
											JSONObject obj = new JSONObject(
													result);
											// The server reports its outcome in "rsp"; on "fail",
											// the message shown comes from its "data" field.
											if (obj.optString("rsp").equals(
													"succ")) {
												dialog.dismiss();
												// The response can arrive after the fragment is
												// detached, when getActivity() returns null, so the
												// toast is skipped then.
												if (SettingFragment.this.getActivity() != null)
												Toast.makeText(
														SettingFragment.this.getActivity()
																.getApplicationContext(),
														"上传成功",
														Toast.LENGTH_SHORT)
														.show();

											} else if (obj.optString("rsp")
													.equals("fail")) {

												if (dialog.isShowing()) {
													dialog.dismiss();
													if (SettingFragment.this.getActivity() != null)
													Toast.makeText(
															SettingFragment.this.getActivity()
																	.getApplicationContext(),
															obj.optString("data"),
															Toast.LENGTH_SHORT)
															.show();
												}

											}
										} catch (JSONException e) {
											// Unparseable response bodies still close the dialog
											// so the screen is not left blocked.
											e.printStackTrace();
											dialog.dismiss();
										}

										// Called after local handling so ResponseHandler's own
										// success processing still runs.
										super.onSuccess(statusCode, headers,
												responseBody);
									};
								}, 60 * 1000);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}

		}

	}

	/**
	 * 加载诚信图片
	 */
	private void loadChengxin() {

		String url = "http://www.app-server.example/api_ddd/user_chengxinpic.php";
		RequestParams params = new RequestParams();

		try {
			params.put("userid", Utils.getUserId(getActivity()));
			params.put("memberid", Utils.getMemberId(getActivity()));

			ResponseHandler handler = new ResponseHandler(getActivity(), false) {
				@Override
				public void onProgress(int bytesWritten, int totalSize) {
					super.onProgress(bytesWritten, totalSize);
				};
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					String result = new String(responseBody);
					try {
						JSONObject obj = new JSONObject(result);
						// The relative path from "validationimg" is appended to the server base;
						// an empty field would leave only the base, which the check below skips.
						String url = "http://www.app-server.example/"
								+ obj.optString("validationimg");
						System.out
								.println("chengxin : "
										+ Utils.getUserId(SettingFragment.this.getActivity())
										+ "," + url);
						if (!TextUtils.isEmpty(obj.optString("validationimg"))) {
							// Paths ending in "_" are not requested.
							if (!url.endsWith("_")) {
								ImageLoader.getInstance().loadImage(url,
										new ImageLoadingListener() {

											@Override
											public void onLoadingStarted(
													String arg0, View arg1) {
											}

											@Override
											public void onLoadingFailed(
													String arg0, View arg1,
													FailReason arg2) {
												if (SettingFragment.this.getActivity() != null)
												Toast.makeText(
														SettingFragment.this.getActivity()
																.getApplicationContext(),
														"加载诚信图片失败",
														Toast.LENGTH_SHORT).show();
											}

											@Override
											public void onLoadingCancelled(
													String arg0, View arg1) {
											}

											@Override
											public void onLoadingComplete(
													String arg0, View arg1,
													Bitmap arg2) {
												// A null bitmap leaves the previous picture in
												// place.
												if (arg2 != null) {
													SettingFragment.this.ht_photo_img
															.setImageBitmap(arg2);
												}
											}
										});
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					super.onSuccess(statusCode, headers, responseBody);
				}
				
			};
			
			// Uses 5*1000 as the final argument, shorter than the upload's 60 * 1000.
			HttpManager.post(url,params, handler,5*1000);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void displayTab() {
		// Hides the tab bar and sets the title for this screen whenever it is shown as a tab.
		setTabShow(false, false);
		switchTitle(1, "设置");
	}
}
