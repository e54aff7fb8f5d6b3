/*
 * Button-like row that opens an AlertDialog listing the insure options given to setInsureList when
 * tapped. The picked VisaDetailDataInsureInfoBean is handed to an InsureInfoClickListener.
 * setInsureList decides how the row looks: hidden for no options, fixed without an arrow for one,
 * tappable with an arrow for several. Each tap builds a new dialog with a cancel button and keeps
 * it in dialog, so the item click can dismiss it.
 */
package com.meltavik.yhlx.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.adapter2.VisaDetailInsurePopAdapter;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.List;

public class PopDialogButton extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "ui.widget.PopDialogButton";

    private static final boolean isLogEnabled = true;
    private static final boolean isDebug = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger viewLogger;

    private RelativeLayout buttonLayout;
    public TextView textView;
    private ImageView arrowView;
    private Context context;
    private AlertDialog dialog = null;
    private InsureInfoClickListener listener;

    /**
     * Stays null until setInsureList receives two or more items; a one-item list is not stored.
     */
    private List<VisaDetailDataInsureInfoBean> insureList = null;

    public PopDialogButton(Context context) {
        super(context);
        this.context = context;
        initView();
        bindListeners();
    }

    public PopDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        bindListeners();
    }

    public PopDialogButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        bindListeners();
    }

    private AlertDialog.Builder addCancelButton(AlertDialog.Builder dialog){
        return dialog.setNegativeButton(context.getString(R.string.cancle), new DismissDialogListener(this));
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);

        View parentView = inflater.inflate(R.layout.pop_dialog_button, this, true);
        buttonLayout = (RelativeLayout) parentView.findViewById(R.id.popDialogBtnRL);
        textView = (TextView) parentView.findViewById(R.id.popDialogBtnText);
        arrowView = (ImageView) parentView.findViewById(R.id.popDialogBtnArrow);
        viewLogger = LogTool.getUiLogger(context);
    }

    private void bindListeners() {
        buttonLayout.setOnClickListener(this);
    }

    private void showInsureDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setTitle(context.getString(R.string.visa_please_select_insure_type));
        ListView listView = new ListView(context);
        // The adapter gets the same list instance that onItemClick reads from. With no header rows
        // in this ListView, positions match list indexes one to one.
        listView.setAdapter(new VisaDetailInsurePopAdapter(context, insureList));
        dialog.setView(listView);
        listView.setOnItemClickListener(this);

        // Overwrites any earlier dialog reference, so onItemClick can only dismiss the latest
        // dialog.
        this.dialog = addCancelButton(dialog).create();
        this.dialog.show();
    }

    public void setInsureList(List<VisaDetailDataInsureInfoBean> insureList){
        List<VisaDetailDataInsureInfoBean> tmpInsureList = insureList;
        logger.verbose(isLogEnabled,TAG,"tmpInsureList="+tmpInsureList);
        // Example: null or [] hides the whole row. [a] hides the arrow and turns off clicks but
        // keeps the row's current visibility and any earlier list. [a, b] stores the list and
        // shows and enables everything.
        if(null == tmpInsureList || tmpInsureList.size() == 0){
            buttonLayout.setVisibility(INVISIBLE);
        }else if(tmpInsureList.size() == 1){
            arrowView.setVisibility(INVISIBLE);
            // Calling setClickable(false) after bindListeners' setOnClickListener stops taps from
            // reaching onClick.
            buttonLayout.setClickable(false);
        }else{
            this.insureList = tmpInsureList;
            buttonLayout.setVisibility(VISIBLE);
            arrowView.setVisibility(VISIBLE);
            buttonLayout.setClickable(true);
        }
    }

    @Override
    public void onClick(View view) {
        showInsureDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if(this.listener != null){
            // With no listener set, a pick only closes the dialog. Example: with three options,
            // tapping the second row passes insureList.get(1).
            this.listener.onInsureInfoClick(this,this.insureList.get(position));
            logger.verbose(isLogEnabled,TAG,"PopDialogButton 数据回调，"+" 点击的是 第"+position+"个"+"\t insureInfo="+String.valueOf(this.insureList.get(position)));
        }
    }

    public void setOnSelectInsureChange(InsureInfoClickListener listener){
        this.listener = listener;
    }
}
