/*
 * A popup that offers taking a photo, choosing one from the gallery, or cancelling. It inflates
 * view_change_sex_dialog, binds its three buttons, relabels the first two with the photograph and
 * gallery strings, and wires all three to onClick. The first two buttons hand off to PhotoUtil
 * with the host activity and request codes 1 and 2. Every button dismisses the popup.
 */
package com.meltavik.yhlx.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.taltaza.board.util.PhotoUtil;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;

/**
 * 进行选择拍照/选照片 弹出框
 */
@Deprecated
public class CameraAndAlbumPW extends PopupWindow implements View.OnClickListener{

    private static final boolean logEnabled = true;
    private static final Logger logger = LogTool.getLogger();
    private static final String TAG = "ui.widget.CameraAndAlbumPW";

    private Context context;
    private Activity activity;

    @Bind(R.id.changeSexMan) public Button changeSexMan;
    @Bind(R.id.changeSexWoman) public Button changeSexWoman;
    @Bind(R.id.changeSexCancel) public Button changeSexCancel;

    @BindString(R.string.setting_photograph) String photograph;
    @BindString(R.string.setting_select_from_phone_gallery) String selectFromGallery;

    public CameraAndAlbumPW(Context context){
        this.context = context;
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        initView();

        logger.verbose(logEnabled, TAG, "construction () this = " + this );
    }

    private void initView(){
        View rootView = ViewUtils.inflate(context, R.layout.view_change_sex_dialog);
        ButterKnife.bind(this, rootView);

        setContentView(rootView);

        // The layout's buttons are reused here with new texts. This only works after
        // ButterKnife.bind has filled both the buttons and the strings.
        changeSexMan.setText(photograph);
        changeSexWoman.setText(selectFromGallery);
        changeSexMan.setOnClickListener(this);
        changeSexWoman.setOnClickListener(this);
        changeSexCancel.setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pay_anim_style);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeSexMan://拍照
                com.taltaza.board.util.Logger.info("拍照");
                // Request code 1 separates this result from the gallery pick, which uses 2. The
                // popup closes right after the call returns.
                PhotoUtil.takePhoto(activity, 1, "temp_photo.jpg");
                dismiss();
                break;
            case R.id.changeSexWoman://相册
                com.taltaza.board.util.Logger.info("相册");
                PhotoUtil.pickPhoto(activity, 2);
                dismiss();
                break;
            case R.id.changeSexCancel:
                logger.verbose(logEnabled, TAG, "OnClick() -> this = " + this );
                dismiss();
                break;
        }
    }
}
