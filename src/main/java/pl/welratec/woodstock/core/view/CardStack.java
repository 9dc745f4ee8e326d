/*
 * Holds SwipeCardView cards in a FrameLayout, drawn as a stack where each card's level sets its
 * downward offset and horizontal scale. addCard inserts each new card at child index 0, under the
 * others, so the last child is always the top card, and only cards whose level is below
 * visibleDepth become visible. When a card reports it has disappeared, the stack reveals one
 * hidden card, animates the remaining cards up one level and passes swiping to the new top card.
 * It then removes the card and notifies the removal listener. Drag start and end from any card are
 * passed to the dragging listener.
 */
package pl.welratec.woodstock.core.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.util.DisplayUtils;

public class CardStack extends FrameLayout
    implements SwipeCardView.OnCardDisappearListener, SwipeCardView.OnCardDraggingListener {

  /**
   * How many levels are shown; a card whose level is this value or more stays GONE. It comes from
   * the stackDepth attribute (default 3) or setStackDepth, and is read when an added card's
   * placement animation ends.
   */
  private int visibleDepth;
  /**
   * Vertical step in pixels between levels, 4dp converted in setUp.
   */
  private int cardOffset;

  private CardStackDraggingListener draggingListener;
  private CardRemovedListener removedListener;

  public CardStack(Context context) {
    this(context, null);
  }

  public CardStack(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardStack(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(context, attrs);
    setUp();
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    TypedArray styledAttributes = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.CardStack, 0, 0);
    try {
      visibleDepth = styledAttributes.getInteger(R.styleable.CardStack_stackDepth, 3);
    } finally {
      styledAttributes.recycle();
    }
  }

  private void setUp() {
    // Lets cards that are moved or offset beyond the frame's bounds, such as one being swiped
    // away, keep drawing instead of being cut off.
    setClipChildren(false);
    cardOffset = DisplayUtils.dpToPx(getContext(), 4);
  }

  @Override
  public void onDragStart() {
    if (draggingListener != null) {
      draggingListener.onDragStart();
    }
  }

  @Override
  public void onCardDisappear(final SwipeCardView card) {

    // Scans from the top down and makes the first GONE card visible, so one hidden card is
    // revealed for each card that leaves.
    for (int i = getChildCount() - 1; i >= 0; i--) {
      SwipeCardView hiddenCard = (SwipeCardView) getChildAt(i);
      if (hiddenCard.getVisibility() == GONE) {
        hiddenCard.setVisibility(VISIBLE);
        break;
      }
    }

    // Skips the last child, which is the card leaving the stack. Example with 4 children: child 2
    // moves to level 0 (y 0, scaleX 1), child 1 to level 1 (y cardOffset, scaleX 0.98), child 0 to
    // level 2 (scaleX 0.96).
    int lastRemainingIndex = getChildCount() - 2;
    for (int i = lastRemainingIndex; i >= 0; i--) {
      SwipeCardView nextCard = (SwipeCardView) getChildAt(i);
      final int position = lastRemainingIndex - i;
      final int childIndex = i;
      nextCard.animate()
          .x(0)
          .y(cardOffset * position)
          .scaleX(1 - position / 50f)
          .rotation(0)
          .setListener(new OnAnimationEndAction() {
            @Override
            public void onEnd() {
              // Swipe is handed over once the bottom-most child has finished moving
              if (childIndex == 0) {
                card.disableSwipe();
                // This runs after removeView, so the last child is now the new top card.
                SwipeCardView lastCard = (SwipeCardView) getChildAt(getChildCount() - 1);
                lastCard.enableSwipe();
              }
            }
          })
          .setInterpolator(new AnticipateOvershootInterpolator())
          .setDuration(300);
    }

    // Notified while the restacking animations are still running, not after they end. The card
    // leaves the stack first, so a card added from the listener counts only the cards that stay.
    removeView(card);
    if (removedListener != null) {
      removedListener.onCardRemoved(card);
    }
  }

  @Override
  public void onDragEnd() {
    if (draggingListener != null) {
      draggingListener.onDragEnd();
    }
  }

  public void setOnCardDraggingListener(CardStackDraggingListener draggingListener) {
    this.draggingListener = draggingListener;
  }

  public void setOnCardRemovedListener(CardRemovedListener removedListener) {
    this.removedListener = removedListener;
  }

  public <T> void addCard(final SwipeCardView<T> card, T data) {
    // Taken before addView. Example: with 3 existing children the new card gets level 3, so y is 3
    // * cardOffset and scaleX is 0.94.
    final int index = getChildCount();
    // Starts hidden; the end listener below shows it only if its level is inside visibleDepth.
    // With depth 3, levels 0 to 2 appear and a level-3 card waits for onCardDisappear to reveal
    // it.
    card.setVisibility(GONE);
    // The data is kept as the view's tag as well as being bound into the card.
    card.setTag(data);
    card.bind(data);

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    // Index 0 puts the new card at the bottom of the drawing order, so the last child stays the
    // top card.
    addView(card, 0, params);
    // The first card of a stack, or the one that replaces a lone card swiped off, is the top card,
    // so it takes the swipes; a card below the top ignores touches anyway.
    if (getChildCount() <= 2) {
      card.enableSwipe();
    }

    card.animate()
        .x(0)
        .y(cardOffset * index)
        .scaleX(1 - index / 50f)
        .setInterpolator(new AnticipateOvershootInterpolator())
        .setDuration(300)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {}

          @Override
          public void onAnimationEnd(Animator animator) {
            if (index < visibleDepth) {
              card.setVisibility(VISIBLE);
            }
          }

          @Override
          public void onAnimationCancel(Animator animator) {}

          @Override
          public void onAnimationRepeat(Animator animator) {}
        });

    // The stack listens to each card's disappearance and drags, which it passes on to its own
    // listeners.
    card.setOnCardDisappearListener(this);
    card.setOnCardDraggingListener(this);
  }

  public void setStackDepth(int visibleDepth) {
    this.visibleDepth = visibleDepth;
  }

  /**
   * Receives drag start and end passed on from any card in the stack.
   */
  interface CardStackDraggingListener {

    void onDragStart();

    void onDragEnd();
  }

  interface CardRemovedListener {

    void onCardRemoved(SwipeCardView card);
  }
}
