/*
 * Renders notices as cards in a RecyclerView with two layouts: pinned notices use a local-alert
 * layout with a details link, and others use a push-alert layout. Binding also marks unread
 * notices as read and reports them through ReadListener, keyed by id plus date. Holders are
 * reused, so bind resets each visibility it may change. Binding must not happen after
 * clearListeners, since both listeners are then null.
 */
package pl.welratec.woodstock.toplevel.info.view.alerts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import android.support.v4.graphics.ColorUtils;
import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.info.model.Notice;

public class AlertsAdapter extends RecyclerView.Adapter {

	private final UiConfig theme;
	private List<Notice> alerts;
	private DetailsListener listener;
	private ReadListener readListener;

	public AlertsAdapter(List<Notice> items, DetailsListener listener, ReadListener readListener, UiConfig theme) {
		this.alerts = items;
		this.listener = listener;
		this.readListener = readListener;
		this.theme = theme;
	}

	@Override
	public int getItemCount() {
		return alerts.size();
	}

	@Override
	public int getItemViewType(int position) {
		// View type 0 means pinned and 1 means any other notice; createHolder relies on the same
		// values to choose the layout and the holder class.
		return alerts.get(position).isPinned() ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder returns only AlertViewHolder or its subclass.
		bind((AlertViewHolder) holder, position);
	}

	public void bind(AlertViewHolder holder, int position) {
		final Notice item = alerts.get(position);
		final Context context = holder.image.getContext();
		// Reset first because a recycled holder may still carry GONE from an earlier item.
		holder.divider.setVisibility(View.VISIBLE);
		holder.description.setVisibility(View.VISIBLE);
		if (item.isRead()) {
			// Read cards use white blended halfway with the primary color; for a pure red primary,
			// green and blue each land near 127.
			holder.card.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE, theme.getPrimaryColor(), 0.5f));
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.card.setCardBackgroundColor(Color.WHITE);
			// The flag is set in memory on first bind, so a later rebind of the same object shows
			// the read color. The listener's key is the id followed by the date's toString.
			item.setRead(true);
			readListener.onAlertRead(item.getId() + item.getDate().toString());
		}

		String url = App.cloudinary.buildUrl(item.getImage());
		Glide.with(context).load(url).centerCrop().into(holder.image);
		holder.name.setText(item.getTitle());
		// Pinned notices always show the description, even when it is null or empty; other notices
		// show it only when it is non-empty, and otherwise hide both the divider and the text.
		if (item.isPinned() || ((item.getDescription() != null) && (!item.getDescription().isEmpty()))) {
			holder.description.setText(item.getDescription());
		} else {
			holder.divider.setVisibility(View.GONE);
			holder.description.setVisibility(View.GONE);
		}
		holder.date.setText(item.getDate().toString("HH:mm   d MMMM YYYY"));
		if (item.isPinned()) {
			// The cast is valid because pinned items have view type 0, which createHolder builds
			// as LocalAlertViewHolder.
			final LocalAlertViewHolder localHolder = (LocalAlertViewHolder) holder;
			if (item.isPinned()) {
				localHolder.details.setVisibility(View.VISIBLE);
				// Rebound on every bind, so a recycled holder reports the current item's id.
				localHolder.bindListener(listener, item.getId());
			} else {
				localHolder.details.setVisibility(View.GONE);
			}
		}
	}

	public AlertViewHolder createHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_alert_list_item, parent, false);
			return new LocalAlertViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.push_alert_list_item, parent, false);
			return new AlertViewHolder(view);
		}
	}

	public void clearListeners() {
		listener = null;
		readListener = null;
	}

	public interface DetailsListener {
		void onDetailsClicked(String id);
	}

	public interface ReadListener {
		void onAlertRead(String id);
	}

	static class LocalAlertViewHolder extends AlertViewHolder {

		final TextView details;

		LocalAlertViewHolder(View itemView) {
			super(itemView);
			details = itemView.findViewById(R.id.see_details);
		}

		void bindListener(final DetailsListener listener, final String id) {
			// The lambda captures the listener passed at bind time, so a later clearListeners does
			// not affect clicks on holders that are already bound.
			details.setOnClickListener(v -> listener.onDetailsClicked(id));
		}
	}

	static class AlertViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Holds the same view as the ViewHolder's inherited itemView field.
		 */
		final View itemView;
		final CardView card;
		final ImageView image;
		final TextView name;
		final TextView date;
		final TextView description;
		final View divider;

		AlertViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.card = itemView.findViewById(R.id.card);
			this.image = itemView.findViewById(R.id.image);
			this.name = itemView.findViewById(R.id.name);
			this.date = itemView.findViewById(R.id.date);
			this.description = itemView.findViewById(R.id.description);
			// Both layouts must contain these ids; LocalAlertViewHolder also needs see_details.
			this.divider = itemView.findViewById(R.id.description_divider);
		}
	}
}
