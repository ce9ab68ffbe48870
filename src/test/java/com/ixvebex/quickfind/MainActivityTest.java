/*
 * Smoke test of the main screen: with the backend and device set up, MainActivity builds a
 * three-page pager and fills its discount list with rows from the backend.
 */
package com.ixvebex.quickfind;

import static com.ixvebex.quickfind.AppTestSupport.backend;
import static com.ixvebex.quickfind.AppTestSupport.device;
import static com.ixvebex.quickfind.AppTestSupport.texts;
import static com.ixvebex.quickfind.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreePagesAndTheDiscountListFromTheBackend() {
        backend();
        device();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_main);
        // Three pages sit behind the bottom bar; the other tests select index 1 for Mine and 2 for
        // the job list.
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView list = activity.findViewById(R.id.xrv_discount);
        // The discount list fills after the screen is built, so the test waits until an adapter
        // exists and holds at least one row.
        waitFor("discount rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // On failure the message lists every text on the screen, showing what was drawn in place
        // of the rows.
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), texts(list).size() > 0);
    }
}
