/*
 * Attached to a RecyclerView as an item touch listener, it passes every intercepted event to a
 * GestureDetector and reports single taps and long presses to the given ClickListener. Taps are
 * caught in onInterceptTouchEvent when the detector returns true, while long presses arrive
 * through the detector's own callback after the timeout. It never intercepts, so rows keep their
 * normal touch handling.
 */
package com.fenvimex.degree.attorney.arianagrande.arianamodullist;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on a row into ClickListener.onClick and a long press into onLongClick, each
 * with the row's adapter position.
 */
public class ArianaRecyclerTouchs implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public ArianaRecyclerTouchs(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true on a tap's
                // ACTION_UP, which is the signal onInterceptTouchEvent waits for; after a long
                // press the detector skips this, so a held row gives onLongClick alone.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a row with
                    // no adapter position, and that value is passed on unchanged.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
        }
        // Returning false leaves the gesture with the rows and any later listeners.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
