/*
 * A FrameLayout card that inflates a subclass layout and can be dragged sideways while swipe is
 * enabled and it is the last child of its CardStack parent. Moves that lean far enough from
 * vertical start a drag, which moves the card and tilts it. On release, a card whose center has
 * crossed a bound flies off that side, reports to the disappear listener and is removed. Otherwise
 * it springs back to its origin. A release with no movement also reports a click with the view's
 * tag. The dragging and disappear listeners are called without null checks, so they must be set
 * before swiping starts.
 */
package pl.welratec.woodstock.core.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import pl.welratec.woodstock.core.util.DisplayUtils;

public abstract class SwipeCardView<T> extends FrameLayout implements View.OnTouchListener {

    /**
     * Touch point at ACTION_DOWN, in the card's own coordinates; MOVE and UP measure against it.
     */
    private float downX;
    private float downY;

    private int screenWidthPx;
    private float leftBound;
    private float rightBound;

    /**
     * Set by a qualifying move and kept for the rest of the gesture until ACTION_UP clears it.
     */
    private boolean isDragging = false;
    /**
     * Off by default; until enableSwipe runs, every touch goes to the default FrameLayout
     * handling.
     */
    private boolean swipeEnabled = false;
    private OnCardClickListener cardClickListener;
    private OnCardDisappearListener disappearListener;
    private OnCardDraggingListener draggingListener;
    /**
     * 16dp in pixels, used only to place the line that decides the tilt direction.
     */
    private int marginPx;

    public SwipeCardView(Context context) {
        this(context, null, 0);
    }

    public SwipeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs during construction, before a subclass's own fields are set, so getLayoutResId must
        // not depend on them.
        inflate(context, getLayoutResId(), this);
        screenWidthPx = DisplayUtils.getScreenWidth(context);
        // Bounds are measured against the screen width, not this view's width, so they assume the
        // card spans the screen.
        // a card is thrown out once its center passes a sixth of the screen width from either edge
        leftBound = screenWidthPx * (1f / 6);
        rightBound = screenWidthPx * (5f / 6);
        marginPx = DisplayUtils.dpToPx(context, 16);

        setOnTouchListener(this);
    }

    private void rotateCard(View view, float offsetX) {
        // Tilt is 40 degrees per screen width: on a 1080px screen a card at x=270 tilts 10
        // degrees.
        float rotation = 40 * offsetX / screenWidthPx;
        // A grab above a line two margins over the middle tilts with the drag; a grab below it
        // tilts the other way.
        boolean grabbedAboveMiddle = downY < view.getHeight() / 2 - 2 * marginPx;
        view.setRotation(grabbedAboveMiddle ? rotation : -rotation);
    }

    protected abstract int getLayoutResId();

    public void enableSwipe() {
        swipeEnabled = true;
    }

    public void disableSwipe() {
        swipeEnabled = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setOnTouchListener(null);
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        if (swipeEnabled) {
            // Assumes the parent is a CardStack; its last child is the top card, and only that
            // card reacts.
            CardStack parent = (CardStack) view.getParent();
            SwipeCardView topCard = (SwipeCardView) parent.getChildAt(parent.getChildCount() - 1);
            if (topCard != null && topCard.equals(view)) { // this is a topCard view
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        view.clearAnimation();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Angle of the move measured from vertical; above 70 degrees the move is
                        // mostly sideways. For example, down at (100, 50) and now at (70, 60)
                        // gives atan2(30, 10), about 71.6 degrees, so a drag starts.
                        double degree = Math.toDegrees(Math.atan2(Math.abs(downX) - event
                                .getX(), Math.abs(downY - event.getY())));
                        if ((Math.abs(degree)) > 70) {
                            // onDragStart fires on every qualifying move event, not just the first
                            // one of a gesture.
                            draggingListener.onDragStart();
                            isDragging = true;
                        }
                        if (isDragging) {
                            // Event x is relative to the card, which has already moved, so adding
                            // x - downX keeps the grabbed point under the finger.
                            view.setX(view.getX() + event.getX() - downX);
                            // Tilt uses the card's absolute x, so a card resting at x=0 stays
                            // upright.
                            rotateCard(view, view.getX());
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        float upDeltaX = event.getX() - downX;
                        float upDeltaY = event.getY() - downY;
                        // Only an exact zero delta counts as a click; the card still goes through
                        // the bound checks below afterwards.
                        if (cardClickListener != null && upDeltaX == 0 && upDeltaY == 0) {
                            cardClickListener.onCardClick(getTag());
                        }
                        if (isPastLeftBound(view)) {
                            // Twice the screen width, to the left or right, puts the card fully
                            // off-screen.
                            animateOut(view, -2 * screenWidthPx);
                        } else if (isPastRightBound(view)) {
                            animateOut(view, 2 * screenWidthPx);
                        } else {
                            animateBack(view);
                        }
                        draggingListener.onDragEnd();
                        isDragging = false;
                        return true;
                    default: // fall out
                        // Other actions, ACTION_CANCEL included, go to the FrameLayout's own touch
                        // handling.
                        return super.onTouchEvent(event);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Accelerates the card to the destination over 300ms and resets y; the rotation from the drag
     * is kept.
     */
    private void animateOut(final View view, int destination) {
        view.animate()
                .x(destination)
                .y(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The disappear listener runs while the card is still attached, so it can
                        // still read the card's parent and position; the stack removes the card
                        // there, and otherwise it is removed here.
                        disappearListener.onCardDisappear((SwipeCardView) view);
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeView(view);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
    }

    private boolean isPastLeftBound(View view) {
        // With a 1080px screen, leftBound is 180, so a card 1080 wide must pass x = -360 (center
        // 540 - 360 = 180).
        float targetCenter = view.getX() + view.getWidth() / 2;
        return targetCenter < this.leftBound;
    }

    private boolean isPastRightBound(View view) {
        float targetCenter = view.getX() + view.getWidth() / 2;
        return targetCenter > this.rightBound;
    }

    /**
     * The overshoot carries the card slightly past its origin before it settles at x=0, y=0 and
     * rotation 0.
     */
    private void animateBack(View v) {
        v.animate()
                .x(0)
                .y(0)
                .rotation(0)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(300);
    }

    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    public void setOnCardDisappearListener(OnCardDisappearListener listener) {
        this.disappearListener = listener;
    }

    public void setOnCardDraggingListener(OnCardDraggingListener draggingListener) {
        this.draggingListener = draggingListener;
    }

    /**
     * Subclasses fill the inflated layout from value; nothing in this class calls it.
     */
    protected abstract void bind(T value);


    /**
     * Package-private; the callback runs before the card is detached from its parent.
     */
    interface OnCardDisappearListener {
        public void onCardDisappear(SwipeCardView cardView);
    }

    public interface OnCardClickListener {
        public void onCardClick(Object cardTag);
    }

    /**
     * onDragStart can arrive many times per gesture; onDragEnd arrives once per release.
     */
    interface OnCardDraggingListener {
        public void onDragStart();

        public void onDragEnd();
    }
}
