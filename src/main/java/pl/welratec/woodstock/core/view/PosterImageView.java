/*
 * An image view whose height follows its measured width at a fixed ratio.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PosterImageView extends AppCompatImageView {

  public PosterImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    // Example: a width of 1000 gives 1000 / 1.55789 ≈ 641.9, truncated to 641; the height from the
    // parent's measure spec is ignored.
    int height = (int) (width / 1.55789F);
    setMeasuredDimension(width, height);
  }
}
