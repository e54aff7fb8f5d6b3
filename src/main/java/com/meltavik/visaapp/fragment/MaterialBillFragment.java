/*
 * Shows a visa order's material checklist as three collapsible lists, filled from one POST keyed
 * by the visa id and split into the mlist, olist and ozlist arrays. onCreate reads state, vid,
 * order_id and fromDetail from the arguments and builds the three adapters over empty lists.
 * onCreateView wires the views, loads the order's uploaded-image records unless state is 1, then
 * loads the checklist. Tapping an item stores its material id and, depending on state and the
 * item's m_type, opens another fragment or a photo dialog that fetches any existing image for that
 * id and, when editable, lets the user pick and upload a gallery photo. After an upload or edit
 * succeeds, the image records are reloaded so later taps see the change.
 */
package com.meltavik.visaapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.meltavik.visaapp.adapter.MaterialBillAdapter;
import com.meltavik.visaapp.album.ImageUtils;
import com.meltavik.visaapp.info.MateriaImgInfo;
import com.meltavik.visaapp.info.MateriallistInfo;
import com.taltaza.board.util.NetworkChecker;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fragment instance handles the item taps of all three lists and every button click, telling
 * them apart by view identity or view id.
 */
public class MaterialBillFragment extends BaseFragment
implements OnItemClickListener ,OnClickListener{
	/**
	 * List views, buttons, adapters and data lists are paired by position: must/mustList,
	 * buchong/qiTaist, zhiChi/zhiChiList.
	 */
	private ListView mustListview,buchongListview,zhiChiListview;
	private Button mustMateryBtn,buChongBtn,zhiChiBtn;
	private MaterialBillAdapter mMustAdapter,mQiTaAdapter,mZhiChiAdapter;
	/**
	 * MaterialBillDate replaces these list objects rather than filling them, so the adapters only
	 * see new data through setNotifiChange.
	 */
	private List<MateriallistInfo> mustList,qiTaist,zhiChiList;
	/**
	 * Uploaded-image records for order_id, filled by getImageInfo; chooseMid and UpImage search it
	 * for an entry whose material_id equals material_id.
	 */
	private List<MateriaImgInfo> imgInfoList;
	private boolean fromDetail;

	Drawable right,right2;
	/**
	 * Stays -1 when no arguments are given. doNext acts only on 0 and 1; 0 attaches the upload
	 * button listener, and 1 also skips the image-record fetch in onCreateView.
	 */
	int state=-1;
	String vId;
	ImageView imageView;
	
	/**
	 * Expansion flags for the three sections; opening one clears the other two, so at most one is
	 * true at a time.
	 */
	private boolean mustShowView=true,buChiShowView=false,qiTaShowView=false;
	Dialog dialog;
	Button button;
	/**
	 * Filesystem path of the picked gallery image, set in onActivityResult and sent as the upload
	 * file by UpImage and modfyImgInfo.
	 */
	String imagePath="";
	private String order_id=null;
	
	/**
	 * Set by doNext on every item tap, before any dialog is built, so the dialog and upload code
	 * always work on the tapped material.
	 */
	String material_id;
	
	private ProgressDialog mDialog,allDialog,imgDialog;
	public ProgressDialog progressDialog ;
	/**
	 * Last picked preview image; settingIv puts it back into each newly built editable dialog so a
	 * pending choice stays visible.
	 */
	Bitmap bitmap;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Without arguments, state stays -1, vId and order_id stay null, and fromDetail stays
		// false.
		Bundle bundle =getArguments();
		if(bundle != null){
			state = bundle.getInt("state");
			vId=bundle.getString("vid");
			order_id = bundle.getString("order_id");
			fromDetail = bundle.getBoolean("fromDetail",false);
			Log.e("vid",vId);
		}
		hideBelowTabs(true);
		imgInfoList=new ArrayList<MateriaImgInfo>();
		
		mustList=new ArrayList<MateriallistInfo>();
		qiTaist=new ArrayList<MateriallistInfo>();
		zhiChiList=new ArrayList<MateriallistInfo>();
		
		// The adapters exist before any view does, so onCreateView can attach and size them at
		// once; fromDetail is passed through unchanged.
		mMustAdapter=new MaterialBillAdapter(getActivity(), mustList,fromDetail);
		mQiTaAdapter=new MaterialBillAdapter(getActivity(), qiTaist,fromDetail);
		mZhiChiAdapter=new MaterialBillAdapter(getActivity(),zhiChiList,fromDetail);
		
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_material_bill_visa, container, false);
		findViews(view);
		
		titleInit(view, 1, 0, 0, 1);
		setListens();
		// Only the must list gets its adapter here; the other two lists receive theirs the first
		// time their section is opened in onClick.
		mustListview.setAdapter(mMustAdapter);
		
		// The lists are still empty at this point; they are sized again once MaterialBillDate has
		// parsed the server data.
		setListviewHeight(mMustAdapter, mustListview);
		setListviewHeight(mQiTaAdapter, buchongListview);
		setListviewHeight(mZhiChiAdapter, zhiChiListview);
		
		title.setText("材料清单");
		// In view-only mode imgInfoList stays empty, so chooseMid just shows the dialog without
		// downloading anything.
		if(state!=1){
			getImageInfo();
		}

		MaterialBillDate();
		return view;
	}
	
	/**
	 * Fixes the list view's height to the adapter's getHeight value. The cast requires the list's
	 * parent to be a LinearLayout, otherwise it throws ClassCastException.
	 */
	private void setListviewHeight(
			MaterialBillAdapter Adapter,
			ListView listView) {
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listView
		.getLayoutParams();
		linearParams.height = Adapter.getHeight();
		listView.setLayoutParams(linearParams);
	};
	
	private void setListens(){
		back.setOnClickListener(this);
		mustMateryBtn.setOnClickListener(this);
		buChongBtn.setOnClickListener(this);
		zhiChiBtn.setOnClickListener(this);
		mustListview.setOnItemClickListener(this);
		buchongListview.setOnItemClickListener(this);
		zhiChiListview.setOnItemClickListener(this);
		
	}
	
	private void findViews(View view) {
		mustListview=(ListView)view.findViewById(R.id.fmb_bill_must_List);
		buchongListview=(ListView)view.findViewById(R.id.fmb_bill_buchong_List);
		zhiChiListview=(ListView)view.findViewById(R.id.fmb_bill_zhichi_List);
		
		mustMateryBtn=(Button)view.findViewById(R.id.fmb_must_matery);
		buChongBtn=(Button)view.findViewById(R.id.fmb_buchong_btn);
		zhiChiBtn=(Button) view.findViewById(R.id.fmb_zhichi_btn);
	}

	/**
	 * Example: with state 0 and m_type "2", dialogInit(true) is called and chooseMid shows the
	 * dialog itself; with state 1 and m_type "2", dialogInit(false) builds a read-only dialog that
	 * is then shown explicitly.
	 */
	private void doNext(int position,List<MateriallistInfo> list){
		
		material_id=list.get(position).getMid();
		Log.e("material_id===", material_id+"");
		if(state==0){
			
			if("0".equals(list.get(position).getM_type())){
				Bundle bundle=new Bundle();
				// In upload mode an m_type "0" item navigates away through startFragment instead
				// of opening a dialog.
				startFragment(9,this);
				
			}
			if("1".equals(list.get(position).getM_type())){
				
				
				dialogInit(false);
				button.setText("请邮件");
				dialog.show();
			}
			if("2".equals(list.get(position).getM_type())){
				
				dialogInit(true);
				
			}

		}else if(state==1){
			if("0".equals(list.get(position).getM_type())){
				
			}
			if("1".equals(list.get(position).getM_type())){
				
				dialogInit(false);
				button.setText("请邮寄");
				dialog.show();
			}
			if("2".equals(list.get(position).getM_type())){
				dialogInit(false);
				dialog.show();
			}

		}

	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The position indexes the list that was last passed to that view's adapter, which is why
		// the adapters are refreshed whenever the list fields are replaced.
		if(adapterView==mustListview){

			doNext(position,mustList);
			
		}else if(adapterView==buchongListview){
			doNext(position,qiTaist);
			
		}else if(adapterView==zhiChiListview){
			doNext(position,zhiChiList);
			
		}

	}
	
	/**
	 * Reloads both arrow icons and bounds each one to its minimum size so
	 * setCompoundDrawablesWithIntrinsicBounds can draw it: right marks a collapsed section, right2
	 * an expanded one.
	 */
	private void initDrawables(){
		right=getResources().getDrawable(R.drawable.icon_button_next_white);
		right2 = getResources().getDrawable(R.drawable.icon_buttom_white);
		right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());	
		right2.setBounds(0, 0, right2.getMinimumWidth(), right2.getMinimumHeight());
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.fmb_must_matery:
			if(mustShowView){
				mustListview.setVisibility(View.GONE);
				mustShowView =false;
				initDrawables();
				mustMateryBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
			

			}else{
				mustListview.setVisibility(View.VISIBLE);
				mustShowView =true;
				initDrawables();
				mustMateryBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, right2, null);
				
				buchongListview.setVisibility(View.GONE);
				buChiShowView=false;
				
				zhiChiListview.setVisibility(View.GONE);
				qiTaShowView=false;
				
			}
			break;
		case R.id.fmb_buchong_btn:
			initDrawables();
			if(buChiShowView){
				buChongBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
				buchongListview.setVisibility(View.GONE);
				buChiShowView=false;
			}else{
				buChongBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, right2, null);
				buchongListview.setVisibility(View.VISIBLE);
				buchongListview.setAdapter(mQiTaAdapter);
				buChiShowView=true;
				
				mustListview.setVisibility(View.GONE);
				mustShowView =false;
				
				zhiChiListview.setVisibility(View.GONE);
				qiTaShowView=false;
			}
			break;
		case R.id.fmb_zhichi_btn:
			if(qiTaShowView){
				initDrawables();
				zhiChiBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
				zhiChiListview.setVisibility(View.GONE);
				qiTaShowView =false;
				
			}else{
				zhiChiBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, right2, null);
				zhiChiListview.setVisibility(View.VISIBLE);
				zhiChiListview.setAdapter(mZhiChiAdapter);
				qiTaShowView=true;
				
				mustListview.setVisibility(View.GONE);
				mustShowView =false;
				
				buchongListview.setVisibility(View.GONE);
				buChiShowView=false;
			}
			break;
			
		case R.id.stb_back:
			backtoFragment();
			break;
		}
		
	}


	@SuppressLint("ResourceAsColor")
	private void dialogInit(boolean isupdate){
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_visa, null);
		dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		WindowManager windowManager = window.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams wl = window.getAttributes();
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		
		
		settingIv(view,isupdate);
	}
	
	/**
	 * Example: records for ids "3" and "5" with material_id "5": the first pass dismisses and
	 * reshows the dialog, and the second dismisses it and starts the download, which reopens the
	 * dialog once the image arrives. An empty list just shows the dialog.
	 */
	private void chooseMid(ImageView img){
	
		if(imgInfoList.size()>0){
	
			for(int i = 0;i<imgInfoList.size();i++){
			
				if(material_id.equals(imgInfoList.get(i).getMaterial_id())){
					Log.e("for", material_id+"");
					dialog.dismiss();
					// The record's stored material_url is appended to the API base address to form
					// the download address.
					setImgtoView("http://www.visa-service.example/visa/api//"+imgInfoList.get(i).getMaterial_url(), img);

				}else{
					dialog.dismiss();
					dialog.show();
				}
			}
		
		}else{
			dialog.show();
		}
	}
	
	/**
	 * The button listener exists only in state 0. The upload runs asynchronously, so the dialog
	 * closes right after the request starts, not when it finishes.
	 */
	private void settingIv(View view,final boolean isupdate){
		imageView = (ImageView) view.findViewById(R.id.dp_photo);		
		button = (Button) view.findViewById(R.id.dp_shangchuan);
		
		chooseMid(imageView);
		if(state==0){
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(isupdate){
						UpImage();
					}
					dialog.dismiss();
				}
			});
		}
		// In editable dialogs, tapping the photo launches the gallery picker; the chosen image
		// arrives in onActivityResult.
		if(isupdate){
			if(bitmap != null){
				imageView.setImageBitmap(bitmap);
			}
			imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(Intent.ACTION_PICK,
	                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);    
	                startActivityForResult(intent, 1);   
					
				}
			});
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Activity activity = getActivity();
		if (resultCode == Activity.RESULT_OK) {
		Uri uri = data.getData();  
		Log.e("uri", uri.toString());  
		ContentResolver cr = getActivity().getContentResolver();  
		
		String[] proj = {MediaStore.Images.Media.DATA};
		//   获取游标
		Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);
		if (cursor != null) {
			//   获得用户选择的图片路径所在列的索引值
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			//   将光标移至开头 ...
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				//   最后根据索引值获取图片路径
				cursor.moveToFirst();
				imagePath = cursor.getString(column_index);
			}
		}
		 
		// The decoded preview is kept in bitmap so a dialog rebuilt later can show it again.
		bitmap = ImageUtils.getUriBitmap(getActivity(), uri, 452, 327);
		imageView.setImageBitmap(bitmap);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * 获取材料清单信息
	 */
	private void MaterialBillDate(){
		// Without a network only a toast is shown, so the lists stay empty.
		if(!NetworkChecker.isNetworkAvailable(getActivity())){
			ToastUtils.tMustshow(getActivity(), "当前网络未连接！请连接后重试");
		}else{
			allDialog =new ProgressDialog(getActivity());
			allDialog.setMessage("正在读取...");
			allDialog.show();
			
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			params.put("vid",vId);
			client.post("http://www.visa-service.example/visa/api//material_visa.php",params,new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int requessStute, Header[] arg1,
						byte[] data) {
					// allDialog is dismissed on every path, whether the status is 200 or not and
					// whether parsing succeeds or throws.
					if(requessStute==200){
						String json=new String(data);
						if(json!=null){
							try {
								Log.e("json", json);
								JSONObject obj = new JSONObject(json);
								if(obj.has("mlist")){
									String str=obj.getString("mlist");
									// A key is parsed only when its string form is longer than
									// five characters. For example, an empty array "[]" has length
									// 2 and is skipped, leaving that list as it was.
									if(str.length()>5){
										JSONArray array= obj.getJSONArray("mlist");
										Gson mustGson = new Gson();
										Type listType = new TypeToken<ArrayList<MateriallistInfo>>(){}.getType();
										mustList=mustGson.fromJson(array.toString(), listType);
									}
								}
								
								if(obj.has("olist")){
									String str=obj.getString("olist");
									if(str.length()>5){
										JSONArray array= obj.getJSONArray("olist");
										Gson mustGson = new Gson();
										Type listType = new TypeToken<ArrayList<MateriallistInfo>>(){}.getType();
										qiTaist=mustGson.fromJson(array.toString(), listType);
									}
								}
								if(obj.has("ozlist")){
									String str=obj.getString("ozlist");
									if(str.length()>5){
										JSONArray array= obj.getJSONArray("ozlist");
										Gson mustGson = new Gson();
										Type listType = new TypeToken<ArrayList<MateriallistInfo>>(){}.getType();
										zhiChiList=mustGson.fromJson(array.toString(), listType);
									}
								}
								// The adapters receive the new list objects, because the fields
								// above were reassigned and not filled in place.
								mMustAdapter.setNotifiChange(mustList);
								mQiTaAdapter.setNotifiChange(qiTaist);
								mZhiChiAdapter.setNotifiChange(zhiChiList);
								
								setListviewHeight(mMustAdapter, mustListview);
								setListviewHeight(mQiTaAdapter, buchongListview);
								setListviewHeight(mZhiChiAdapter, zhiChiListview);
								
								allDialog.dismiss();
							} catch (JSONException e) {
								e.printStackTrace();
								LogUtiles.logError(e.toString());
								allDialog.dismiss();
							}
							allDialog.dismiss();
						}
					}else{
						allDialog.dismiss();
					}
					
				}
				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2,
						Throwable arg3) {
					allDialog.dismiss();
					ToastUtils.tMustshow(getActivity(), "网络不给力请重试！！！");
				}
				
			});
		}
	}
	
	/**
	 * If a record already exists for material_id, the image is replaced through modfyImgInfo using
	 * that record's id; otherwise a new record is saved.
	 */
	private void UpImage(){
		if(!NetworkChecker.isNetworkAvailable(getActivity())){
			ToastUtils.tMustshow(getActivity(), "当前网络未连接！请连接后重试！！！");
			return;
		}
		if(imgInfoList!=null&&imgInfoList.size()>0){
			for(int i = 0;i<imgInfoList.size();i++){
				if(material_id!=null){
					if(imgInfoList.get(i).getMaterial_id().equals(material_id)){
						modfyImgInfo(imgInfoList.get(i).getId());
						
						return;
					}
				}
			}
		}
		
		File myFile = new File(imagePath);
		// A new save is refused when no image was picked or the picked path no longer points to a
		// file.
		if(!myFile.exists()){
			Toast.makeText(getActivity(), "请选择文件", Toast.LENGTH_LONG).show();
		}else{
			Log.e("路径", imagePath+"");
			Log.e("文件", myFile+"");
			RequestParams params = new RequestParams();
			try {
				// The same file is sent under both material_url and image, together with the
				// order, member and material ids.
				params.put("material_url", myFile, "application/octet-stream");
				params.put("order_id", order_id);
				params.put("member_id", Utils.getMemberId(getActivity()));
				params.put("material_id",material_id);
				
				Log.e("material_id", material_id);
				params.put("image", myFile, "application/octet-stream");
				AsyncHttpClient client = new AsyncHttpClient();
				client.post("https://www.visa-service.example/visa/api//material_save.php", params, new TextHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
						Toast.makeText(getActivity(), "上传失败！" + content, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String content) {
						// Reloading the records means the next upload for this material finds its
						// entry and edits it instead of saving another.
						getImageInfo();
						System.out.println("content:    " + content);
						Toast.makeText(getActivity(), "上传成功！"+content, Toast.LENGTH_LONG).show();
					}

				});

			} catch (FileNotFoundException e3) {
				Toast.makeText(getActivity(), "请选择文件", Toast.LENGTH_LONG).show();
				e3.printStackTrace();
				LogUtiles.logError(e3.toString());
			}
		}
		
	}
	
	private void modfyImgInfo(String id){
		// The progress dialog is shown before the network check, so the no-network branch must
		// dismiss it.
		mDialog =new ProgressDialog(getActivity());
		mDialog.setMessage("正在加载...");
		mDialog.show();
		
		if(!NetworkChecker.isNetworkAvailable(getActivity())){
			mDialog.dismiss();
			ToastUtils.tMustshow(getActivity(), "当前网络未连接！请链接后重试！！！");
		}else{
			// The file is not checked for existence here; a missing file surfaces as
			// FileNotFoundException from params.put and is reported as an edit failure.
			File myFile = new File(imagePath);
			RequestParams params = new RequestParams();
			AsyncHttpClient client =new AsyncHttpClient();
			params.put("id", id);
			try {
				params.put("material_url", myFile, "application/octet-stream");
				params.put("order_id", order_id);
				params.put("member_id", Utils.getMemberId(getActivity()));
				params.put("material_id",material_id);
				params.put("image", myFile, "application/octet-stream");
				client.post("https://www.visa-service.example/visa/api//material_edit.php", params, new TextHttpResponseHandler(){
					@Override
					public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
					mDialog.dismiss();
					Log.e("shibai", ""+content);
					Toast.makeText(getActivity(), "修改失败！"+content, Toast.LENGTH_LONG).show();
					}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String content) {
					Log.e("成功", ""+content);
					mDialog.dismiss();
					getImageInfo();
					Toast.makeText(getActivity(), "修改成功！"+content,Toast.LENGTH_LONG).show();	
					
				}
				});
			} catch (FileNotFoundException e) {
				mDialog.dismiss();
				Toast.makeText(getActivity(), "修改失败！", Toast.LENGTH_LONG).show();
				e.printStackTrace();
				LogUtiles.logError(e.toString());
			}
				
		
		}
	}
	
	private void getImageInfo(){
		// Both getImageInfo and modfyImgInfo assign mDialog, so whichever call ran last owns the
		// dialog that the callbacks dismiss.
		mDialog =new ProgressDialog(getActivity());
		mDialog.setMessage("正在加载...");
		mDialog.show();
			if(!NetworkChecker.isNetworkAvailable(getActivity())){
				mDialog.dismiss();
				ToastUtils.tMustshow(getActivity(), "当前网络未连接！请链接后重试！！！");
			}else{
				// The old records are cleared before the request, so lookups made while it is in
				// flight see an empty list.
				imgInfoList.clear();
				AsyncHttpClient client = new AsyncHttpClient();
				RequestParams params = new RequestParams();
				params.put("order_id", order_id);
				client.post("http://www.visa-service.example/visa/api//material_read.php",params,new AsyncHttpResponseHandler(){
					@Override
					public void onSuccess(int requessStatu, Header[] arg1,
							byte[] data) {
						String json=new String(data);
						Log.e("json", json);
						if(requessStatu==200){
							Gson gson = new Gson();
							Type listType = new TypeToken<ArrayList<MateriaImgInfo>>(){}.getType();
							// The whole response body is parsed as a top-level JSON array of
							// records, and it replaces the list object.
							imgInfoList = gson.fromJson(json, listType);
							mDialog.dismiss();
						}
						mDialog.dismiss();
					}
					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
						mDialog.dismiss();
						ToastUtils.tMustshow(getActivity(), "当前网络不给力！稍后请重试");
					}
					
				});
			}
		
	}
	
	/**
	 * Hides the photo dialog while the image downloads, with a progress dialog in its place. Only
	 * a 200 response decodes the bytes into img and reopens the photo dialog.
	 */
	private void setImgtoView(String material_url,final ImageView img){
		imgDialog =new ProgressDialog(getActivity());
		imgDialog.setMessage("正在加载中...");
		imgDialog.show();
		dialog.dismiss();
		AsyncHttpClient client = new AsyncHttpClient();
		// The image is requested with a POST that carries no parameters.
		client.post(material_url, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] arg1, byte[] responseBody){
						String s=new String(responseBody);
						Log.e("json", s);
						if(statusCode==200){
							
							Bitmap bitmap  =new BitmapFactory().decodeByteArray(responseBody, 0, responseBody.length);
							
							img.setImageBitmap(bitmap);
							imgDialog.dismiss();
							dialog.show();
						}
						
						imgDialog.dismiss();
					}
					
					@Override
					public void onFailure(int arg0, Header[] arg1,
							byte[] arg2, Throwable arg3) {
						ToastUtils.tMustshow(getActivity(), "加载失败");
						imgDialog.dismiss();
					}
		});
		
	}
	/**
	 * On any message, pushes the current list fields into the adapters and resizes the list views,
	 * the same steps MaterialBillDate runs after parsing.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			mMustAdapter.setNotifiChange(mustList);
			mQiTaAdapter.setNotifiChange(qiTaist);
			mZhiChiAdapter.setNotifiChange(zhiChiList);
			
			setListviewHeight(mMustAdapter, mustListview);
			setListviewHeight(mQiTaAdapter, buchongListview);
			setListviewHeight(mZhiChiAdapter, zhiChiListview);
		};
	};
}
