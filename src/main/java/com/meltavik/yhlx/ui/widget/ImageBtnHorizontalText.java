/*
 * Compound view that inflates a fixed layout into this horizontal LinearLayout and keeps its image
 * button and text view. It then fills them from the Styleable.ImageBtnHorizontalText attributes
 * read in the constructor. The two setters let code replace the icon or the text later.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaza.board.res.Styleable;
import com.meltavik.yhlx.R;

public class ImageBtnHorizontalText extends LinearLayout{

    private ImageButton imageButton;
    private TextView textView;

    public ImageBtnHorizontalText(Context context){
        this(context, null);
    }

    public ImageBtnHorizontalText(Context context, AttributeSet attrs){
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so inflate returns this layout itself and the lookups below search
        // its new children.
        View view = inflater.inflate(R.layout.imagebtn_horizontal_text, this, true);
        imageButton = (ImageButton) view.findViewById(R.id.imageText_imageBtn);
        textView = (TextView) view.findViewById(R.id.imageText_text);
        //获取自定义属性和默认值
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ImageBtnHorizontalText);

        // Index 1 of the styleable holds the label and index 0 the icon. A missing attribute gives
        // null, which leaves the text or image from the inflated layout in place.
        CharSequence text = a.getText(1);
        if(text != null)
            textView.setText(text );

        Drawable iconDrawable = a.getDrawable(0);
        if(iconDrawable != null)
            imageButton.setImageDrawable(iconDrawable);

        //最后回收TypedArray
        a.recycle();
    }

    public void setImageResource(int resId){
        imageButton.setImageResource(resId);
    }

    public void setText(String text){
        textView.setText(text);
    }
}
