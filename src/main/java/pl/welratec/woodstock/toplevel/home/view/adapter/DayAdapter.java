/*
 * Renders a list of days as tappable cells that show the day of the month and the weekday name,
 * colored from the UiConfig given at construction. The adapter holds the caller's list as given.
 * Each bind sets the text, the colors of the cell and its divider, and a click handler that
 * reports the EventDate behind the cell.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.home.model.EventDate;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
	private List<EventDate> days;
	private DayClickListener listener;
	private final UiConfig colors;

	public DayAdapter(UiConfig colors, List<EventDate> days, DayClickListener listener) {
		this.colors = colors;
		this.days = days;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return days.size();
	}

	@Override
	public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(DayViewHolder holder, int position) {
		bindDay(holder, position);
	}

	public void bindDay(DayViewHolder holder, int position) {
		// The list is read by position, so it must not shrink unless the adapter is notified.
		EventDate day = days.get(position);

		holder.dayNumber.setText(day.monthDay());
		// The number and the name use the primary color, and the cell background uses the
		// secondary color.
		holder.dayNumber.setTextColor(colors.getPrimaryColor());
		holder.dayName.setText(day.weekdayName());
		holder.dayName.setTextColor(colors.getPrimaryColor());
		holder.root.setBackgroundColor(colors.getSecondaryColor());
		// The divider color is passed through ColorUtilsKt.withAlpha with a 0.40f factor before it
		// is applied.
		holder.divider.setBackgroundColor(ColorUtilsKt.withAlpha(colors.getDividerColor(), 0.40f));

		// The handler is replaced on each bind, so a recycled cell reports the day it now shows.
		holder.bindClick(listener, day);
	}

	public DayViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day, parent, false);
		return new DayViewHolder(view);
	}

	public interface DayClickListener {
		void onDayClick(EventDate day);
	}

	static class DayViewHolder extends RecyclerView.ViewHolder {
		final View root;
		final TextView dayName;
		final TextView dayNumber;
		final View divider;

		DayViewHolder(View view) {
			super(view);
			this.root = view;
			dayName = view.findViewById(R.id.day_name);
			dayNumber = view.findViewById(R.id.day_number);
			divider = view.findViewById(R.id.divider);
		}

		/**
		 * Captures the day at bind time; the click hands that same object to the listener.
		 */
		void bindClick(DayClickListener listener, EventDate day) {
			this.root.setOnClickListener(view -> listener.onDayClick(day));
		}
	}
}
