/*
 * Checks that a cyclic WheelView moved with scroll wraps its current item around the adapter's
 * items and tells a scroll listener when each scroll starts and stops, in order.
 */
package com.telsarex.wheel;

import com.telsarex.AppTestSupport;
import com.telsarex.adapter.SlotMachineCustomAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest extends AppTestSupport {

    @Test
    public void stopsOnItsNewItemWrappingRoundAndTellsItsListeners() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        wheel.setCyclic(true);
        wheel.setViewAdapter(new SlotMachineCustomAdapter(RuntimeEnvironment.getApplication()));
        wheel.setCurrentItem(7);
        final List<String> heard = new ArrayList<>();
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                heard.add("started " + w.getCurrentItem());
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                heard.add("stopped " + w.getCurrentItem());
            }
        });
        // Only the start is heard at this point, so the finish must come later, after idle() has
        // run.
        wheel.scroll(5, 1000);
        assertEquals(Arrays.asList("started 7"), heard);
        idle();
        wheel.scroll(-23, 500);
        idle();
        // These expected items fit an adapter of ten items: 7+5=12 wraps to 2, and 2-23=-21 wraps
        // to 9, with each start logged before its stop.
        assertEquals(Arrays.asList("started 7", "stopped 2", "started 2", "stopped 9"), heard);
    }
}
