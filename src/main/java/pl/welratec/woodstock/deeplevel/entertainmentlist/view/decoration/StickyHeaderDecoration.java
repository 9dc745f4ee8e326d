/*
 * Paints a day header above the first visible item of each section and reserves space for it.
 * getItemOffsets gives each item that opens a new section, except position 0, a top inset equal to
 * its header's height. onDraw walks the visible children in order and draws a header above the
 * first child of each run of equal section ids. Each header holder is created, bound, measured and
 * laid out once per section id and then kept in headerCache, so later data changes for that id are
 * not rebound.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

  private SectionAdapter dataSource;
  /**
   * Nothing ever clears this cache, including setDataSource.
   */
  private Map<Long, RecyclerView.ViewHolder> headerCache;

  public StickyHeaderDecoration(SectionAdapter dataSource) {
    this.dataSource = dataSource;
    headerCache = new HashMap<>();
  }

  private RecyclerView.ViewHolder getHeaderView(RecyclerView parent, int adapterPosition) {
    long itemId = dataSource.getSectionId(adapterPosition);
    if (headerCache.containsKey(itemId)) {
      return headerCache.get(itemId);
    } else {
      RecyclerView.ViewHolder header = dataSource.createHeaderViewHolder(parent);
      View headerView = header.itemView;
      dataSource.bindHeaderViewHolder(header, adapterPosition);

      // Width is fixed to the RecyclerView's width and height is unspecified, so the header takes
      // its natural height. getChildMeasureSpec subtracts the padding and applies the header's
      // layout params.
      int widthMeasureSpec =
          View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
      int heightMeasureSpec =
          View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

      int childWidth =
          ViewGroup.getChildMeasureSpec(widthMeasureSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
              headerView.getLayoutParams().width);
      int childHeight =
          ViewGroup.getChildMeasureSpec(heightMeasureSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
              headerView.getLayoutParams().height);

      headerView.measure(childWidth, childHeight);
      // Laying out at the origin gives the header a real size, which getHeight and draw need even
      // though it is never attached to a parent.
      headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

      headerCache.put(itemId, header);

      return header;
    }
  }

  private boolean isFirstInSection(int adapterPosition) {
    // Looks at the item before this one, so callers must not pass position 0.
    return dataSource.getSectionId(adapterPosition - 1) != dataSource.getSectionId(adapterPosition);
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // -1 means no header drawn yet, which is why SectionAdapter forbids -1 as an id.
    long previousHeaderId = -1;

    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      final int position = parent.getChildAdapterPosition(child);
      if (position != -1) {
        long headerId = dataSource.getSectionId(position);

        // draw the section header right above the first visible item of each section
        if (headerId != previousHeaderId) {
          View headerView = getHeaderView(parent, position).itemView;
          c.save();
          int left = child.getLeft();
          // Places the header in the inset above the child. For example, a child at y 300 with a
          // 48 px header draws it at y 252.
          int top = (int) child.getY() - headerView.getHeight();
          c.translate(left, top);
          headerView.setTranslationX(left);
          headerView.setTranslationY(top);
          headerView.draw(c);
          c.restore();
          previousHeaderId = headerId;
        }
      }
    }
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final int position = parent.getChildAdapterPosition(view);
    int headerHeight = 0;
    // Position 0 is excluded because isFirstInSection would look at position -1.
    if (position != -1 && position != 0 && isFirstInSection(position)) {
      headerHeight = getHeaderView(parent, position).itemView.getHeight();
    }
    outRect.set(0, headerHeight, 0, 0);
  }

  public void setDataSource(SectionAdapter dataSource) {
    this.dataSource = dataSource;
  }
}
