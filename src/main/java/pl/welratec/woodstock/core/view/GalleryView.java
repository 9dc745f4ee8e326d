/*
 * Wraps a DiscreteScrollView gallery with a title and action button inflated from a layout. It is
 * set up from XML attributes and has thin setters that pass the adapter, item transformer,
 * scrolling and click settings straight to the bound views. The constructor inflates, binds, then
 * applies attributes, since the attributes are written onto the bound views.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformation;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.util.DisplayUtils;
import pl.welratec.woodstock.model.UiConfig;

public class GalleryView extends LinearLayout {

  @BindView(R.id.container) ViewGroup container;
  @BindView(R.id.action) Button action;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.gallery) DiscreteScrollView gallery;
  @BindView(R.id.action_title_container) View actionTitleContainer;

  public GalleryView(Context context) {
    this(context, null);
  }

  public GalleryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.gallery_view, this);
    ButterKnife.bind(this);

    applyAttributes(context, attrs);
  }

  public void enableSlideOnFling() {
    gallery.setSlideOnFling(true);
  }

  public void scrollToPosition(int adapterPosition) {
    gallery.scrollToPosition(adapterPosition);
  }

  /**
   * Shows the action even when the actionVisible attribute hid it.
   */
  public void showAction() {
    action.setVisibility(VISIBLE);
  }

  public void setAction(OnClickListener clickListener) {
    action.setOnClickListener(clickListener);
  }

  public void setItemTransformer(ScaleTransformation transformer) {
    gallery.setItemTransformer(transformer);
  }

  public void setAdapter(RecyclerView.Adapter<?> adapter) {
    gallery.setAdapter(adapter);
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    TypedArray styledAttributes = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.GalleryView, 0, 0);
    try {
      // The dimension is already in pixels; truncated to int, it becomes the gallery's left
      // margin. When unset it is 0.
      float scrollSpacing = styledAttributes.getDimension(R.styleable.GalleryView_scrollSpacing, 0);
      int scrollSpacingPx = (int) scrollSpacing;
      // New LinearLayout params replace whatever the layout gave the gallery: full width, height
      // wrapping its content, and only the left margin set.
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      params.leftMargin = scrollSpacingPx;

      action.setText(styledAttributes.getString(R.styleable.GalleryView_actionText));

      gallery.setLayoutParams(params);

      boolean showActionText =
          styledAttributes.getBoolean(R.styleable.GalleryView_actionVisible, true);
      // INVISIBLE keeps the button's space, while a hidden title below is GONE.
      action.setVisibility(showActionText ? VISIBLE : INVISIBLE);

      title.setText(styledAttributes.getString(R.styleable.GalleryView_titleText));

      boolean showTitle = styledAttributes.getBoolean(R.styleable.GalleryView_titleVisible, true);
      title.setVisibility(showTitle ? VISIBLE : GONE);

      // The bar is hidden only when both the title and the action are off.
      boolean hideBar = !(showActionText || showTitle);
      if (hideBar) {
        actionTitleContainer.setVisibility(GONE);
      }
    } finally {
      styledAttributes.recycle();
    }
  }

  public void setColors(UiConfig uiConfig) {
    // Title and action share the same text color, with no alpha change.
    title.setTextColor(uiConfig.getTextColor());
    action.setTextColor(uiConfig.getTextColor());
  }
}
