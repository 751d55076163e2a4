package com.telsarex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telsarex.R;

/**
 * A TextView that loads its typeface from the asset named in the layout's CFont attribute, as
 * CEditText does.
 */
public class CTextView extends AppCompatTextView {

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue(CEditText.ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CFont);
        String fontName = array.getString(R.styleable.CFont_customFont);
        array.recycle();
        setTypeface(CEditText.selectTypeface(context, textStyle, fontName));
    }
}
