/*
 * Feeds a RecyclerView with entertainment cards and also acts as the SectionAdapter that supplies
 * day headers to a section decoration. Each bind fills one card from an EntertainmentPresentation
 * and the UiConfig colours, then starts an RxJava query of the favourites store whose answer
 * repaints the favourite button. The Disposable kept on each holder is disposed on rebind and on
 * recycling, so a late answer cannot paint a card that now shows another item. The favourite state
 * on screen lives in the button's view tag, which updateFavouriteButton writes and the click
 * listener reads and flips.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.config.data.ItemStore;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.view.DimensionsKt;
import pl.welratec.woodstock.core.view.RoundedBackgroundSpan;
import pl.welratec.woodstock.core.view.TightTextView;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration.SectionAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import org.joda.time.DateTime;

public class EntertainmentListAdapter extends RecyclerView.Adapter
    implements SectionAdapter<RecyclerView.ViewHolder> {

  private List<EntertainmentPresentation> entertainments;
  private UiConfig colors;
  private OnItemClickListener itemClickListener;
  private OnFavouriteClickListener favouriteListener;
  /**
   * Defaults to the FavoritesRepository singleton and is read only by bindFavourite to ask whether
   * an item is already stored.
   */
  private ItemStore favouriteStore = FavoritesRepository.INSTANCE;

  public EntertainmentListAdapter(
      List<EntertainmentPresentation> entertainments, UiConfig colors,
      OnItemClickListener itemClickListener, OnFavouriteClickListener favouriteListener) {
    this.entertainments = entertainments;
    this.colors = colors;
    this.itemClickListener = itemClickListener;
    this.favouriteListener = favouriteListener;
  }

  @Override public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
    return inflateHeader(parent);
  }

  @Override public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHeader((HeaderViewHolder) holder, position);
  }

  /**
   * Items with equal start hashes share one header, and the decoration caches header holders by
   * this value. It must never be -1, because StickyHeaderDecoration uses -1 to mean "no previous
   * section".
   */
  @Override public long getSectionId(int adapterPosition) {
    return entertainments.get(adapterPosition).getStartHash();
  }

  @Override public int getItemCount() {
    return entertainments.size();
  }

  /**
   * RecyclerView passes the view type here, not a position; there is only one item layout, so
   * createItemViewHolder ignores it.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    return createItemViewHolder(parent, position);
  }

  public EntertainmentViewHolder createItemViewHolder(ViewGroup parent, int position) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.entertainment_list_item, parent, false);
    return new EntertainmentViewHolder(itemView);
  }

  /**
   * Both labels are coloured once at creation. The decoration caches each header holder, so these
   * colours last as long as that cache does.
   */
  public HeaderViewHolder inflateHeader(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.entertainment_list_header, parent, false);

    ((TextView) view.findViewById(R.id.date_number)).setTextColor(colors.getPrimaryColor());
    ((TextView) view.findViewById(R.id.date_name)).setTextColor(colors.getPrimaryColor());

    return new HeaderViewHolder(view);
  }

  /**
   * Header holders are built and drawn by the decoration and never handed to the RecyclerView, so
   * every holder recycled here is an item holder and the cast holds.
   */
  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
    recycleItem((EntertainmentViewHolder) holder);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((EntertainmentViewHolder) holder, position);
  }

  /**
   * Shows the day of month without zero padding ("d" gives 5, not 05) and the full weekday name in
   * the app's current locale.
   */
  public void bindHeader(HeaderViewHolder holder, int position) {
    DateTime date = entertainments.get(position).getStartTime();
    holder.dateNumber.setText(date.toString("d"));
    holder.dateName.setText(date.toString("EEEE", App.appContext.getResources().getConfiguration().locale));
  }

  /**
   * Disposing stops a pending favourites query from repainting the button after this holder is
   * reused for another item.
   */
  public void recycleItem(EntertainmentViewHolder holder) {
    holder.disposable.dispose();
    super.onViewRecycled(holder);
  }

  public void bindItem(EntertainmentViewHolder holder, int position) {
    EntertainmentPresentation entertainment = entertainments.get(position);

    bindTitle(holder, entertainment);
    bindImage(holder, entertainment);
    bindPlace(holder, entertainment);
    bindGenres(holder, entertainment);
    bindDate(holder, entertainment);
    bindItemClick(holder, entertainment);
    bindFavourite(holder, entertainment);
    bindTag(holder, entertainment);

    // The card tint comes from the config rather than the layout, so it is reapplied on every
    // bind.
    ViewCompat.setBackgroundTintList(holder.card, ColorStateList.valueOf(colors.getCardColor()));
  }

  private void bindTitle(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    holder.title.setText(entertainment.getName());
    holder.title.setTextColor(colors.getAccentColor());
  }

  private void bindImage(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    // The image field is turned into a Cloudinary URL. Glide ties the load to the ImageView, so a
    // rebind replaces the earlier request for that view.
    String url = App.cloudinary.buildUrl(entertainment.getImage());

    Glide.with(holder.root.getContext())
        .load(url)
        .into(holder.image);
  }

  private void bindPlace(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    // The place's colour string becomes the text colour, over the accent colour at 80% alpha.
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
    holder.place.setTextColor(Color.parseColor(entertainment.getPlaceBackgroundColor()));
    holder.place.setText(entertainment.getPlaceName());
    holder.place.setBackgroundColor(ColorUtilsKt.withAlpha(colors.getAccentColor(), 0.8f));
  }

  private void bindGenres(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    // The set merges genres and tags, so a name found in both shows once. HashSet order is not
    // defined, so chip order can differ between cards.
    Set<String> tags = new HashSet<>();
    tags.addAll(entertainment.getGenreNames());
    tags.addAll(entertainment.getTagNames());

    Context context = holder.genres.getContext();
    int backgroundColor = colors.getTagBackgroundColor();
    int textColor = colors.getAccentColor();
    int offset = DimensionsKt.dpToPx(context, 4f);

    SpannableStringBuilder builder = new SpannableStringBuilder();
    for (String tag : tags) {
      builder.append(tag);
      // Each span covers only the tag just appended. With "Rock" already in the builder, appending
      // "Jazz" makes the length 8, so the span runs from 4 to 8. The 4 dp offset is passed to
      // RoundedBackgroundSpan.
      builder.setSpan(new RoundedBackgroundSpan(textColor, backgroundColor, offset), builder.length() -tag.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    holder.genres.setText(builder);
  }

  private void bindDate(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    DateTime date = entertainment.getSession().getDateTime();

    // Uses the session time rather than the start time: 24-hour hour:minute, a bullet, the
    // localized weekday, then zero-padded day.month.
    String dateText = date.toString("HH:mm") +
        " \u2022 " +
        date.toString("EEEE", App.appContext.getResources().getConfiguration().locale) +
        " " +
        date.toString("dd.MM");

    holder.date.setText(dateText);
    holder.date.setBackgroundColor(ColorUtilsKt.withAlpha(colors.getAccentColor(), 0.8f));
  }

  private void bindItemClick(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    holder.bindItemClick(itemClickListener, entertainment.getId());
  }

  private void bindFavourite(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    // Until the store answers, the button shows the entertainment's own favourite state, so a tap
    // before that toggles this item's state.
    holder.bindFavouriteClick(favouriteListener, entertainment);
    // Sets the button tag before any tap can arrive, because the click listener casts that tag to
    // Boolean.
    updateFavouriteButton(holder.favouriteButton, entertainment.isFavourite());
    // Drops the previous item's query so that only the answer for the current item reaches this
    // button.
    holder.disposable.dispose();
    // The lookup runs on the io scheduler and the result is applied on the main thread. Errors go
    // to an empty consumer, so the button keeps the presentation's own value.
    holder.disposable = favouriteStore.hasItem(entertainment.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(has -> updateFavouriteButton(holder.favouriteButton, has), Functions.emptyConsumer());
    holder.favouriteButton.setBackgroundColor(colors.getCardColor());

  }

  /**
   * Picks the filled or outline icon, then wraps and mutates it before tinting so that the shared
   * drawable used by other buttons keeps its colour.
   */
  private void updateFavouriteButton(FloatingActionButton button, boolean isActive) {
    Context context = button.getContext();

    // the tag keeps the current favourite state for the click listener
    button.setTag(isActive);
    int icon = isActive ? R.drawable.favorite_fill : R.drawable.favorite_border;
    Drawable drawable = DrawableCompat.wrap(context.getResources()
        .getDrawable(icon));
    DrawableCompat.setTint(drawable.mutate(), colors.getPrimaryColor());

    button.setImageDrawable(drawable);
  }

  private void bindTag(EntertainmentViewHolder holder, EntertainmentPresentation entertainment) {
    // The root view's tag carries the start DateTime for any decoration that reads child tags.
    holder.root.setTag(entertainment.getStartTime());
  }

  /**
   * Click lambdas bound earlier captured the listener passed at bind time, so clearing these
   * fields affects only later binds.
   */
  public void releaseListeners() {
    itemClickListener = null;
    favouriteListener = null;
  }

  /**
   * newFavouriteStatus is the flipped value that the tap has just written into the presentation.
   */
  public interface OnFavouriteClickListener {
    void onFavouriteClick(EntertainmentPresentation entertainment, boolean newFavouriteStatus);
  }

  public interface OnItemClickListener {
    void onItemClick(String entertainmentId);
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {

    final TextView dateNumber;
    final TextView dateName;

    HeaderViewHolder(View view) {
      super(view);

      dateNumber = (TextView) view.findViewById(R.id.date_number);
      dateName = (TextView) view.findViewById(R.id.date_name);
    }
  }

  static class EntertainmentViewHolder extends RecyclerView.ViewHolder {

    final View root;
    final TightTextView date;
    final TextView title;
    final ImageView image;
    final TextView genres;
    final TightTextView place;
    final FloatingActionButton favouriteButton;
    final CardView card;
    /**
     * Starts out already disposed, so the first bind or recycle can call dispose without a null
     * check.
     */
    Disposable disposable = Disposables.disposed();

    EntertainmentViewHolder(View root) {
      super(root);
      this.root = root;

      date = (TightTextView) root.findViewById(R.id.date);
      title = (TextView) root.findViewById(R.id.entertainment_title);
      image = (ImageView) root.findViewById(R.id.artist_image);
      genres = (TextView) root.findViewById(R.id.genres);
      place = (TightTextView) root.findViewById(R.id.place_name);
      favouriteButton = (FloatingActionButton) root.findViewById(R.id.add_to_favourite);
      card = (CardView) root.findViewById(R.id.card);
    }

    /**
     * Reads the Boolean tag that updateFavouriteButton set, writes the flipped value both to the
     * presentation and back into the tag so repeated taps alternate, then reports the new state.
     */
    void bindFavouriteClick(OnFavouriteClickListener listener, EntertainmentPresentation entertainment) {
      favouriteButton.setOnClickListener(view -> {
        boolean isActive = (Boolean) view.getTag();

        entertainment.setFavourite(!isActive);
        view.setTag(!isActive);
        listener.onFavouriteClick(entertainment, entertainment.isFavourite());
      });
    }

    void bindItemClick(OnItemClickListener listener, String entertainmentId) {
      // The id is captured when the item is bound, so a tap reports the item the card showed at
      // that bind.
      root.setOnClickListener(view -> listener.onItemClick(entertainmentId));
    }
  }
}
