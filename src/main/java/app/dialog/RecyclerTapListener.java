/*
 * Turns single taps on RecyclerView rows into item-click callbacks that carry the tapped view and
 * its adapter position. Each intercepted touch goes through a gesture detector that reports true
 * only on a single tap-up. Only then is the listener called and the event claimed.
 */
package app.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        // The detector answers true only for a completed single tap, so scrolls and other gestures
        // fall through to the RecyclerView.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuit evaluation, the detector only sees events that land on a child
        // while a listener is set, so touches between rows are never fed to it.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e))                    {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public static interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
