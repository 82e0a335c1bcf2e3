/*
 * Checks smaller helpers under Robolectric: the filterable list adapter, the wake-lock tag
 * builder, the parcel reader that builds a RemoteMessage, touch handling on the block list, and
 * the grid's span count. The parcel input is built by hand so the lengths inside it can be set
 * freely.
 */
package com.bravalin.craftguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.FilterableListAdapter;
import app.list.ListViewIds;
import app.messaging.MessageCreator;
import app.wakelock.WakeLockTags;

import com.bravalin.craftguide.common.views.StaggeredRecyclerView;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Filtering runs off the main thread and delivers its result through the main looper. The loop
     * therefore idles that looper up to 200 times, 10 ms apart, until the listener sets the flag.
     * After about two seconds it returns without failing, and the assertions that follow report
     * the problem.
     */
    static void filter(FilterableListAdapter adapter, String constraint) throws InterruptedException {
        final boolean[] done = {false};
        adapter.getFilter().filter(constraint, count -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theListAdapterKeepsItemsStartingWithTheFilter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ColorDrawable icon = new ColorDrawable();
        FilterableListAdapter adapter = new FilterableListAdapter(context, new String[]{"Stone", "Cobblestone", "stick"}, icon, true);
        // Before any filter has run, the adapter shows nothing, whatever its source array holds.
        assertEquals(0, adapter.getCount());

        // ST keeps Stone and stick but not Cobblestone: matching is by prefix and ignores case.
        filter(adapter, "ST");
        assertEquals(2, adapter.getCount());
        assertEquals("stick", adapter.getItem(1));
        View row = adapter.getView(0, null, new FrameLayout(context));
        assertEquals("Stone", ((TextView) row.findViewById(ListViewIds.text)).getText().toString());
        assertSame(icon, ((ImageView) row.findViewById(ListViewIds.icon)).getDrawable());

        filter(adapter, "");
        // An empty constraint leaves the two rows from the previous filter in place.
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void aWakeLockTagIsThePidAndTheLockHashWithItsSuffix() {
        PowerManager.WakeLock lock = ((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "guide");
        // The pid fills the upper 32 bits and the identity hash the lower ones: pid 3 and hash 10
        // give 3 × 4294967296 + 10 = 12884901898.
        long tag = ((long) Process.myPid() << 32) | System.identityHashCode(lock);
        assertEquals(tag + "-a", WakeLockTags.buildTag(lock, "-a"));
        assertEquals(String.valueOf(tag), WakeLockTags.buildTag(lock, null));
    }

    /** An object header, an unknown field 3 holding one int, then field 2 holding the bundle. */
    static Parcel message(Bundle bundle, int extraSize) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF4F45);
        // This is the placeholder for the object length, overwritten once everything after it has
        // been written and measured.
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(42);
        parcel.writeInt(0xFFFF0002);
        // This is the placeholder for the bundle field's length, filled in after writeBundle.
        parcel.writeInt(0);
        int bundleStart = parcel.dataPosition();
        parcel.writeBundle(bundle);
        int end = parcel.dataPosition();
        // One int back from bundleStart is that placeholder; it receives the number of bytes
        // writeBundle wrote.
        parcel.setDataPosition(bundleStart - 4);
        parcel.writeInt(end - bundleStart);
        parcel.setDataPosition(start - 4);
        // The object length counts from start to end; a positive extraSize makes it claim bytes
        // the parcel does not have.
        parcel.writeInt(end - start + extraSize);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void aMessageIsReadFromItsBundleFieldSkippingOthers() {
        Bundle bundle = new Bundle();
        bundle.putString("trail", "north");
        // Field 3 is skipped and the bundle's entries become the message data; no notification
        // fields were written, so getNotification is null.
        RemoteMessage message = (RemoteMessage) new MessageCreator().createFromParcel(message(bundle, 0));
        assertEquals("north", message.getData().get("trail"));
        assertNull(message.getNotification());
        assertEquals(3, new MessageCreator().newArray(3).length);
    }

    @Test
    public void aMessageEndingPastTheParcelIsRefused() {
        try {
            // With 400 extra bytes the declared end lies past the data, so the reader must throw
            // ParseException.
            new MessageCreator().createFromParcel(message(new Bundle(), 400));
            fail();
        } catch (SafeParcelReader.ParseException expected) {
        }
    }

    @Test
    public void aSwipeOnTheBlockListOpensNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.blocksRecyclerView);
        long now = SystemClock.uptimeMillis();
        // A 200 px vertical drag within 100 ms is a scroll, not a tap, so no details screen may
        // open.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 240, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 60, 240, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theGridHasAsManyColumnsAsFitAndOneWithoutAWidth() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView blocks = activity.findViewById(R.id.blocksRecyclerView);
        // One column is 160 dp in pixels, and integer division counts the whole columns that fit:
        // 1080 px at density 3 gives 1080 / 480 = 2.
        int columnWidth = Math.round(160 * activity.getResources().getDisplayMetrics().density);
        assertEquals(blocks.getMeasuredWidth() / columnWidth,
                ((StaggeredGridLayoutManager) blocks.getLayoutManager()).getSpanCount());

        // Built with no attributes, the view has no column width and keeps one span even at 2000
        // px.
        StaggeredRecyclerView plain = new StaggeredRecyclerView(activity, Robolectric.buildAttributeSet().build());
        plain.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        assertEquals(1, ((StaggeredGridLayoutManager) plain.getLayoutManager()).getSpanCount());
    }
}
