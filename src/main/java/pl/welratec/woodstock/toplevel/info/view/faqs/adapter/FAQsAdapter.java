/*
 * Supplies rows for an Android adapter view of FAQ entries, each showing a themed icon loaded from
 * a Cloudinary-built URL and the entry's name. Rows are recycled through a holder stored in the
 * view's tag, so theme colours are applied only when a row is first inflated, while icon, title
 * and click handler are set on every call. Clicks go to the listener passed in until clearListener
 * drops it.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.info.model.FaqItem;

public class FAQsAdapter extends BaseAdapter {

	static class ViewHolder {

		@BindView(R.id.item_faq_icon)  ImageView icon;
		@BindView(R.id.item_faq_title) TextView  title;
		@BindView(R.id.divider)        View      divider;
	}

	private LayoutInflater       inflater;
	private List<FaqItem>      items;
	private OnFaqClickListener   listener;
	private final UiConfig theme;

	public FAQsAdapter(LayoutInflater inflater, List<FaqItem> items, OnFaqClickListener listener, UiConfig theme) {
		this.inflater = inflater;
		this.items = items;
		this.listener = listener;
		this.theme = theme;
	}

	public void clearListener() { listener = null; }

	@Override public int    getCount()           { return items.size(); }

	@Override public Object getItem(int index)   { return items.get(index); }

	/**
	 * The position doubles as the id, so an item's id changes if items before it are added or
	 * removed.
	 */
	@Override public long   getItemId(int index) { return index; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaqItem faqItem = items.get(position);
		ViewHolder viewHolder;
		// Only a freshly inflated row needs its holder bound and the theme colours set; a recycled
		// row already carries both, with the holder kept in its tag.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.faq_grid_item, parent, false);
			viewHolder = new ViewHolder();
			ButterKnife.bind(viewHolder, convertView);
			convertView.setTag(viewHolder);

			viewHolder.icon.setColorFilter(theme.getPrimaryColor());
			viewHolder.title.setTextColor(theme.getPrimaryColor());
			convertView.setBackgroundColor(theme.getBackgroundColor());
			// The divider gets the theme divider colour at 40% opacity.
			viewHolder.divider.setBackgroundColor(ColorUtilsKt.withAlpha(theme.getDividerColor(), 0.4f));
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final String imageUrl = App.cloudinary.buildUrl(faqItem.getIcon());
		// Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the icon is fetched at its source
		// size instead of being sized to the view.
		Glide
				.with(viewHolder.icon.getContext())
				.load(imageUrl)
				.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
				.into(viewHolder.icon);

		viewHolder.title.setText(faqItem.getName());

		// The handler is replaced on every call so that a recycled row reports its current item,
		// not the one it was first built for.
		convertView.setOnClickListener(
				view -> listener.onFaqClick(faqItem));
		return convertView;
	}

	public interface OnFaqClickListener { void onFaqClick(FaqItem item); }

}
