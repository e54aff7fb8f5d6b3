/*
 * Counter control made of a minus button, a text field and a plus button, inflated into this
 * RelativeLayout. A minus tap parses the field, steps it down by one within 0..99 and reports the
 * new value. A plus tap does the same upward only when autoCalc is true; otherwise it passes -1 to
 * the listener and leaves the field unchanged. An out-of-range result shows a toast and puts the
 * nearest bound in the field without notifying anyone.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.callback2.StringCallback;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

public class PlusInputMinusView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "ui.widget.PlusInputMinusView";

    private static final boolean isLogEnabled = true;
    private static final boolean isDebug = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger viewLogger;

    private ImageButton minusBtn;
    public TextView inputText;
    private ImageButton plusBtn;
    private Context context;

    /**
     * Receives each new count as the second argument of onItemLongClick, or -1 from a plus tap
     * when autoCalc is off.
     */
    private OnItemLongClickListener listener;
    /**
     * Bounds used by every range check and by both toast texts. The field starts at currentNum,
     * which equals minNum.
     */
    private int minNum = 0;
    private int currentNum = minNum;
    private int maxNum = 99;
    private boolean autoCalc = false;    // 是否自动完成加减运算, 默认为false(不进行数字的加减)
    private StringCallback numFormatter = null;

    public PlusInputMinusView(Context context) {
        super(context);
        this.context = context;
        initView();
        bindListeners();
    }

    public PlusInputMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        bindListeners();
    }

    public PlusInputMinusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        bindListeners();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);

        View parentView = inflater.inflate(R.layout.plus_input_minus_view, this, true);
        minusBtn = (ImageButton) parentView.findViewById(R.id.minusBtn);
        inputText = (TextView) parentView.findViewById(R.id.inputEt);
        plusBtn = (ImageButton) parentView.findViewById(R.id.plusBtn);

        inputText.setText(String.valueOf(currentNum));

        viewLogger = LogTool.getUiLogger(context);
    }

    private void bindListeners() {
        minusBtn.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
    }

    private void showLessThanMin() {
        logger.verbose(isLogEnabled, TAG, "lessThanMinNum() -> minNum=" + String.valueOf(minNum));
        String text = context.getString(R.string.visa_quantity_at_least_is, minNum);
        ToastUtil.show(context, text);
        // Resets the field to the bound but does not call the listener, so the caller keeps
        // whatever value it last received.
        inputText.setText(String.valueOf(minNum));
    }

    private void showMoreThanMax() {
        logger.verbose(isLogEnabled, TAG, "moreThanMaxNum() -> maxNum=" + String.valueOf(maxNum));
        String text = context.getString(R.string.visa_quantity_at_most_is, maxNum);
        ToastUtil.show(context, text);
        inputText.setText(String.valueOf(maxNum));
    }

    private void notifyNumChanged(int currentNum) {
        if (this.listener != null) {
            listener.onItemLongClick(this, currentNum);
        }
    }

    public void setAutoCalc(boolean autoCalc) {
        this.autoCalc = autoCalc;
    }

    /**
     * Shows the control in full colour when true and faded when false. It changes only the look;
     * clicks still reach the listener.
     */
    public void setHighlighted(boolean highlighted) {
        setAlpha(highlighted ? 1f : 0.4f);
    }

    private void onMinusClick(int inputNum) {
        logger.verbose(isLogEnabled, TAG, "minusBtnOnClick() -> inputNum=" + inputNum);
        // A field above maxNum is handled before stepping. Example: "5" gives 4, which is shown
        // and reported; "0" gives -1, so the at-least toast appears and the field is set back to
        // "0"; "150" shows the at-most toast and becomes "99".
        if (inputNum > maxNum) {
            showMoreThanMax();
        } else {

            int minus = inputNum - 1;
            if (minus < minNum) {
                showLessThanMin();
            } else {
                inputText.setText(String.valueOf(minus));
                notifyNumChanged(minus);
            }
        }
    }

    private void onPlusClick(int inputNum) {
        logger.verbose(isLogEnabled, TAG, "plusBtnOnClick() -> inputNum=" + inputNum);
        if (inputNum > maxNum) {    // 输入的地方输入非法值, 比如=> 大于最大值
            showMoreThanMax();
        } else {
            int plus = inputNum + 1;
            // plus < minNum happens only when the field held a number below -1. Example: "98"
            // becomes 99 and is reported; "99" gives 100, so the at-most toast shows and the field
            // stays "99".
            if (plus < minNum) {
                showLessThanMin();
            } else if (plus > maxNum) {
                showMoreThanMax();
            } else {
                inputText.setText(String.valueOf(plus));
                notifyNumChanged(plus);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // trim removes surrounding spaces, but what is left must parse as an int wherever a branch
        // parses it.
        String inputStr = inputText.getText().toString().trim();
        switch (view.getId()) {
            case R.id.minusBtn:
                onMinusClick(Integer.parseInt(inputStr));
                break;
            case R.id.plusBtn:
                if(autoCalc){
                    onPlusClick(Integer.parseInt(inputStr));
                }else{
                    // This call has no null check, so a listener must be set before a plus tap
                    // while autoCalc is off.
                    listener.onItemLongClick(this, -1);
                }
                break;
        }
    }

    public void setOnNumChangeListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }
}
