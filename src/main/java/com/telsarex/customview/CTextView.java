package com.telsarex.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that loads its typeface from the asset named in the layout's CFont attribute, as
 * CEditText does.
 */
public class CTextView extends AppCompatTextView {

    /**
     * Both constructors need attrs, since the font name comes from the layout; no code-only
     * constructor is offered.
     */
    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CEditText.applyCustomFont(this, context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CEditText.applyCustomFont(this, context, attrs);
    }
}
