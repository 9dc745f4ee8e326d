// Stand-in for discrete-scrollview's DiscreteScrollView (com.yarolegovich.discretescrollview, not
// served): a horizontal RecyclerView that snaps one item to the centre, tells listeners which item
// is current and lets an item transformer scale the items by their distance from the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;
import com.yarolegovich.discretescrollview.transform.ScaleTransformation;
import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private ScaleTransformation itemTransformer;
    private boolean needsCentering = true;
    private int pendingPosition = NO_POSITION;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the real view, which lays items out with its own layout manager and rejects any
        // other passed to setLayoutManager, this stub uses a plain horizontal LinearLayoutManager
        // and does not guard setLayoutManager.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // items show in the side padding that lets the first and the last item reach the centre
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        needsCentering = true;
        currentItem = NO_POSITION;
        super.setAdapter(adapter);
    }

    public void setItemTransformer(ScaleTransformation transformer) {
        // Only a ScaleTransformation is accepted here, where the real view takes any
        // DiscreteScrollItemTransformer.
        itemTransformer = transformer;
        applyItemTransformer();
    }

    // With slide on fling a fling may pass several items; without it a fling moves one item.
    public void setSlideOnFling(boolean slideOnFling) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public int getCurrentItem() {
        View snapView = snapHelper.findSnapView(layoutManager);
        return snapView != null ? getChildAdapterPosition(snapView) : currentItem;
    }

    // The item scrolled to ends up in the centre once laid out.
    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        needsCentering = true;
        super.scrollToPosition(position);
    }

    // Ends with that item in the centre.
    @Override
    public void smoothScrollToPosition(int position) {
        View target = layoutManager.findViewByPosition(position);
        if (target == null) {
            // the snap helper centres the item once the scroll stops
            super.smoothScrollToPosition(position);
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, target);
        if (distance != null) {
            smoothScrollBy(distance[0], distance[1]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyItemTransformer();
        if (needsCentering && getChildCount() > 0) {
            needsCentering = false;
            post(this::centreSnapView);
        }
    }

    private void centreSnapView() {
        View snapView = pendingPosition != NO_POSITION
                ? layoutManager.findViewByPosition(pendingPosition) : null;
        pendingPosition = NO_POSITION;
        if (snapView == null) {
            snapView = snapHelper.findSnapView(layoutManager);
        }
        if (snapView != null) {
            int side = Math.max(0, (getWidth() - snapView.getWidth()) / 2);
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                scrollBy(distance[0], distance[1]);
            }
        }
        updateCurrentItem();
    }

    private void updateCurrentItem() {
        int position = getCurrentItem();
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            float position = Math.max(-1f, Math.min(1f, (childCentre - centre) / width));
            itemTransformer.transformItem(child, position);
        }
    }
}
