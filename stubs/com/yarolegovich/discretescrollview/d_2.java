// Stand-in for discrete-scrollview's InfiniteScrollAdapter (com.yarolegovich.discretescrollview,
// not served), under its short name: shows the wrapped adapter's items over and over, starting in
// the middle of a very long virtual list so both directions can scroll.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

@SuppressWarnings({"rawtypes", "unchecked"})
public class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;
    private RecyclerView recyclerView;

    private d_2(RecyclerView.Adapter<?> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boolean wasEmpty = getItemCount() == 0;
                notifyDataSetChanged();
                if (wasEmpty) {
                    scrollToStart();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    // wrap
    public static d_2 a(RecyclerView.Adapter<?> adapter) {
        return new d_2(adapter);
    }

    // getRealItemCount
    public int d() {
        return wrapped.getItemCount();
    }

    // getRealCurrentPosition
    public int e() {
        if (!(recyclerView instanceof DiscreteScrollView) || d() == 0) {
            return RecyclerView.NO_POSITION;
        }
        return toReal(((DiscreteScrollView) recyclerView).getCurrentItem());
    }

    private int toReal(int position) {
        return position % d();
    }

    private int startPosition() {
        int half = Integer.MAX_VALUE / 2;
        return half - half % d();
    }

    private void scrollToStart() {
        if (recyclerView != null && d() > 0) {
            recyclerView.scrollToPosition(startPosition());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrapped.onAttachedToRecyclerView(recyclerView);
        scrollToStart();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return d() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(toReal(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, toReal(position));
    }
}
