// Stand-in for discrete-scrollview's InfiniteScrollAdapter (com.yarolegovich.discretescrollview,
// not served): shows the wrapped adapter's items over and over, starting in
// the middle of a very long virtual list so both directions can scroll.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InfiniteScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;
    private RecyclerView recyclerView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<?> wrapped) {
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

    public static InfiniteScrollAdapter wrap(RecyclerView.Adapter<?> adapter) {
        return new InfiniteScrollAdapter(adapter);
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    public int getRealCurrentPosition() {
        if (!(recyclerView instanceof DiscreteScrollView) || getRealItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        return toReal(((DiscreteScrollView) recyclerView).getCurrentItem());
    }

    private int toReal(int position) {
        return position % getRealItemCount();
    }

    private int startPosition() {
        int half = Integer.MAX_VALUE / 2;
        return half - half % getRealItemCount();
    }

    private void scrollToStart() {
        if (recyclerView != null && getRealItemCount() > 0) {
            recyclerView.scrollToPosition(startPosition());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any RecyclerView is accepted here, whereas the real adapter throws when it is attached
        // to anything other than a DiscreteScrollView; in this stub getRealCurrentPosition then
        // gives NO_POSITION.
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
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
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
