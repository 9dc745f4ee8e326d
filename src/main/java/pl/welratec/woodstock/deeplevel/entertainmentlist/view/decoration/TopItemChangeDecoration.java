/*
 * Tells a listener the day of the topmost visible child during each draw pass, read from the
 * DateTime stored in that child's tag. The first draw always reports, and later draws report only
 * when the day changes.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.joda.time.DateTime;

public class TopItemChangeDecoration extends RecyclerView.ItemDecoration {

  private DateTime lastDate;
  private OnHeaderChangeListener listener;

  public TopItemChangeDecoration(OnHeaderChangeListener listener) {
    this.listener = listener;
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    View view = parent.getChildAt(0);
    if (view == null) {
      return;
    }

    // The cast requires every child's tag to be a DateTime or null.
    DateTime date = (DateTime) view.getTag();

    if(lastDate == null) {
      listener.onHeaderChanged(date);
    }

    if (lastDate != null) {
      // A change is only reported when withTimeAtStartOfDay() differs, not on every change of the full date value.
      if (!lastDate.withTimeAtStartOfDay().equals(date.withTimeAtStartOfDay())) {
        listener.onHeaderChanged(date);
      }
    }

    // Updated on every draw, so each comparison is against the previous frame's top item.
    lastDate = date;
  }

  public interface OnHeaderChangeListener {
    void onHeaderChanged(DateTime date);
  }
}
