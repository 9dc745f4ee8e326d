/*
 * Wraps a CardStack with a title bar and action button inflated from a layout, sets them up from
 * XML attributes, and passes the stack's drag and card-removed events outward. The constructor
 * inflates, binds the views, applies attributes and only then registers itself with the stack, so
 * each step after binding can use the bound fields. Removal events gain this view's id, so one
 * listener can tell several stacks apart.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;

public class CardsStackView extends LinearLayout
    implements CardStack.CardStackDraggingListener, CardStack.CardRemovedListener {

  @BindView(R.id.container) ViewGroup container;
  @BindView(R.id.action) Button action;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.card_stack) CardStack cardStack;
  @BindView(R.id.action_title_container) View actionTitleContainer;

  private CardsStackDragListener dragListener;
  private CardRemovedWithIdListener removedListener;

  public CardsStackView(Context context) {
    this(context, null);
  }

  public CardsStackView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardsStackView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.swipe_cards_view, this);
    // Binding must follow inflate, because the bound views come from the inflated layout.
    ButterKnife.bind(this);
    applyAttributes(context, attrs);
    cardStack.setOnCardDraggingListener(this);
    cardStack.setOnCardRemovedListener(this);
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    TypedArray styledAttributes = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.CardsStackView, 0, 0);
    try {
      action.setText(styledAttributes.getString(R.styleable.CardsStackView_actionText));

      boolean showActionText = styledAttributes.getBoolean(R.styleable.CardsStackView_actionVisible,
          true);
      // INVISIBLE keeps the button's space in the bar, while a hidden title below is GONE and
      // gives up its space.
      action.setVisibility(showActionText ? VISIBLE : INVISIBLE);

      title.setText(styledAttributes.getString(R.styleable.CardsStackView_titleText));

      boolean showTitle = styledAttributes.getBoolean(R.styleable.CardsStackView_titleVisible,
          true);
      title.setVisibility(showTitle ? VISIBLE : GONE);

      // The whole bar is hidden only when both the action and the title are switched off.
      boolean hideBar = !(showActionText || showTitle);
      if (hideBar) {
        actionTitleContainer.setVisibility(GONE);
      }

      // Passed on to the stack, replacing the depth it read from its own attributes; when unset it
      // is 3.
      int stackDepth = styledAttributes.getInteger(R.styleable.CardsStackView_stackDepth, 3);
      cardStack.setStackDepth(stackDepth);
    } finally {
      styledAttributes.recycle();
    }
  }

  @Override
  public void onDragStart() {
    if (dragListener != null) {
      dragListener.onDragStart();
    }
  }

  @Override
  public void onCardRemoved(SwipeCardView card) {
    if (removedListener != null) {
      // getId() is this view's id, or View.NO_ID when none was assigned.
      removedListener.onCardRemoved(getId(), card);
    }
  }

  public final <T> void addCard(SwipeCardView<T> card, T data) {
    cardStack.addCard(card, data);
  }

  @Override
  public void onDragEnd() {
    if (dragListener != null) {
      dragListener.onDragEnd();
    }
  }

  public void removeAllCards() {
    // Removes the card views directly, so no card-removed callbacks fire for them.
    cardStack.removeAllViews();
  }

  public void setColors(UiConfig uiConfig) {
    title.setTextColor(uiConfig.getTitleColor());
    // An alpha of 128 out of 255 draws the action text at about half the title's opacity.
    action.setTextColor(ColorUtils.setAlphaComponent(uiConfig.getTitleColor(), 128));
  }

  public void setOnCardDraggingListener(CardsStackDragListener draggingListener) {
    this.dragListener = draggingListener;
  }

  public void setOnCardRemovedListener(CardRemovedWithIdListener removedListener) {
    this.removedListener = removedListener;
  }

  public interface CardRemovedWithIdListener {

    void onCardRemoved(int viewId, SwipeCardView card);
  }

  public interface CardsStackDragListener {

    void onDragStart();

    void onDragEnd();
  }
}
