/*
 * Extends LinearLayoutManager so that smoothScrollToPosition runs a custom smooth scroller. The
 * scroller takes its direction from the layout manager and scrolls at a fixed, density-scaled
 * speed instead of the default one. The list is never reversed.
 */
package pl.welratec.woodstock.toplevel.home.view.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class PosterLayoutManager extends LinearLayoutManager {

    private Context context;

    public PosterLayoutManager(Context context, int direction){
        super(context, direction, false);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return PosterLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }


            // The value is milliseconds per pixel, so a larger result scrolls more slowly. For
            // example, at 160 dpi it gives 50 / 160 = 0.3125 ms per pixel, and 1000 px take about
            // 312 ms.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //setting a Scrollspeed

                return 50f / displayMetrics.densityDpi;
            }


        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }
}
