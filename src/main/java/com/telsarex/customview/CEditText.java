/*
 * Provides an EditText whose typeface comes from a font asset named by the customFont attribute in
 * layout XML. Both constructors call applyCustomFont, which reads the framework textStyle and the
 * asset name and then lets selectTypeface choose the font.
 */
package com.telsarex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telsarex.R;

public class CEditText extends AppCompatEditText {
    /**
     * Namespace used to read textStyle, since that is a framework attribute and not part of the
     * CFont styleable.
     */
    public static final String ANDROID_SCHEMA =
            "http://schemas.android.com/apk/res/android";

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(this, context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(this, context, attrs);
    }

    /**
     * Also used by CTextView, whose layouts name their font the same way.
     */
    static void applyCustomFont(TextView view, Context context, AttributeSet attrs) {
        // A layout without textStyle gets NORMAL, so the custom font applies by default.
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CFont);
        // The string is copied out before recycle() returns the array.
        String fontName = array.getString(R.styleable.CFont_customFont);

        array.recycle();

        Typeface tf = selectTypeface(context, textStyle, fontName);

        view.setTypeface(tf);
    }

    private static Typeface selectTypeface(Context context, int textStyle, String fontName) {
        // based on style value select typeface
        Typeface tf;
        // NORMAL and BOLD load the same asset and add no bold style; italic (2) and bold italic
        // (3) fall to the system default and ignore fontName.
        switch (textStyle) {
            case Typeface.NORMAL:
                //return normal font
                tf = Typeface.createFromAsset(context.getAssets(), fontName);
                break;
            case Typeface.BOLD:
                tf = Typeface.createFromAsset(context.getAssets(), fontName);

                break;
            default:
                tf = Typeface.DEFAULT;

                break;
        }

        return tf;
    }
}
