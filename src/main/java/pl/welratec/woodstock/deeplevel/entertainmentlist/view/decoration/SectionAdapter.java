package pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * This supplies the header views and section grouping that StickyHeaderDecoration uses.
 */
public interface SectionAdapter<T extends RecyclerView.ViewHolder> {

  T createHeaderViewHolder(ViewGroup parent);

  void bindHeaderViewHolder(T holder, int adapterPosition);

  /**
   * @return Identifier of the section the item belongs to. -1 is not allowed.
   */
  long getSectionId(int adapterPosition);
}
