package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/*
 * Stand-in for the ad SDK's banner view: no network; it shows a plain grey placeholder banner
 * about 50dp tall, built in code.
 */
public class AdView extends FrameLayout {

    /**
     * Unlike the SDK's AdView, the ad size and ad unit id in attrs are not read here.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /*
     * Adds the placeholder text over a solid grey background.
     */
    private void init(Context context) {
        int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        setMinimumHeight(height);

        TextView label = new TextView(context);
        label.setText("Test ad banner");
        label.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        label.setTextSize(14);
        label.setGravity(Gravity.CENTER);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /*
     * The placeholder is always there, so loading only leaves it showing.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
