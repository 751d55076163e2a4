package com.telsarex.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telsarex.R;
import com.telsarex.wheel.adapters.WheelViewAdapter;

/**
 * The slot wheels' ten symbols. MainActivity.getValue(item + 2) gives each item's worth in coins,
 * so item i shows the symbol of that worth: 0, 2, 0, 3, 0, 4, 0, 5, 0, 1.
 */
public class SlotMachineCustomAdapter implements WheelViewAdapter {

    /**
     * Item i shows SYMBOLS[i], so this order must stay in step with the coin values MainActivity
     * gives each index.
     */
    private static final int[] SYMBOLS = {
            R.drawable.slot_0, R.drawable.slot_2, R.drawable.slot_0, R.drawable.slot_3, R.drawable.slot_0,
            R.drawable.slot_4, R.drawable.slot_0, R.drawable.slot_5, R.drawable.slot_0, R.drawable.slot_1
    };

    private Context context;

    public SlotMachineCustomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Only an ImageView is reused, with just its image replaced; the blank View from
        // getEmptyItem is never reused, so a new ImageView is made.
        ImageView symbol = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The index must be 0 to 9; any other index throws ArrayIndexOutOfBoundsException.
        symbol.setImageResource(SYMBOLS[index]);
        return symbol;
    }

    @Override
    public int getItemsCount() {
        return SYMBOLS.length;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // A blank view keeps an empty row's space in the wheel.
        return new View(context);
    }

    // The symbols never change, so there is nothing to tell observers.
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
