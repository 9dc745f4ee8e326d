/*
 * Shows a ticking countdown to a target time in days, hours, minutes and seconds, under a title,
 * inflated from a layout as a vertical full-width block. setTimeMillis starts a once-a-second
 * timer on the main thread that splits the remaining time into units and writes each one through
 * setTimeText, which formats it to two digits and fades in changed values. The timer's Disposable
 * is the shared state: a new target disposes the old timer, reaching the target disposes it, and
 * detaching from the window disposes it. After that, only a new setTimeMillis call restarts the
 * countdown. setColors applies a UiConfig text color across labels and icons.
 */
package pl.welratec.woodstock.core.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;

public final class CountdownView extends LinearLayout {

  public static final Companion Companion = new Companion();

  private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
  private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
  private static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
  private static final long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

  /**
   * Starts as an empty Disposable so dispose() can be called before any timer has been set.
   */
  private Disposable disposable = Disposables.empty();
  /**
   * Map from view id to view, created on first use by findCachedViewById.
   */
  private HashMap viewCache;

  public CountdownView(Context context) {
    // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
    this(context, null, 0, 6, null);
  }

  public CountdownView(Context context, AttributeSet attrs) {
    // Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
    this(context, attrs, 0, 4, null);
  }

  public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    Intrinsics.checkParameterIsNotNull(context, "context");
    LinearLayout.inflate(context, R.layout.countdown_view, this);
    setOrientation(LinearLayout.VERTICAL);
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  // Bits of the mask select which trailing arguments fall back to their defaults
  public CountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
      DefaultConstructorMarker marker) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  private final void tintDrawables(TextView textView, int color) {
    for (Drawable drawable : textView.getCompoundDrawables()) {
      if (drawable != null) {
        // SRC_IN keeps each drawable's shape and replaces its colors with the given color.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
      }
    }
  }

  private final void setTimeText(TextView textView, long time) {
    // Only a changed value fades from half to full opacity and is written, so units that did not
    // change on this tick do not flicker.
    if (!Intrinsics.areEqual(textView.getText(), TwoDigitFormatter.INSTANCE.format(time))) {
      ObjectAnimator.ofFloat(textView, "alpha", new float[]{0.5f, 1.0f}).start();
      textView.setText(TwoDigitFormatter.INSTANCE.format(time));
    }
  }

  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // A lookup that finds nothing stores null, which reads the same as a miss, so it is tried
    // again on the next call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops the timer; reattaching does not restart it.
    this.disposable.dispose();
    super.onDetachedFromWindow();
  }

  public final void setColors(UiConfig uiConfig) {
    Intrinsics.checkParameterIsNotNull(uiConfig, "uiConfig");
    TextView[] views = new TextView[]{(TextView) this.findCachedViewById(R.id.countdown_title),
        (TextView) this.findCachedViewById(R.id.countdown_units_days),
        (TextView) this.findCachedViewById(R.id.countdown_units_hours),
        (TextView) this.findCachedViewById(R.id.countdown_units_minutes),
        (TextView) this.findCachedViewById(R.id.countdown_units_seconds),
        (TextView) this.findCachedViewById(R.id.countdown_days_comma),
        (TextView) this.findCachedViewById(R.id.countdown_hours_comma),
        (TextView) this.findCachedViewById(R.id.countdown_minutes_comma)};
    Iterable viewList = CollectionsKt.listOf(views);
    Iterator iterator = viewList.iterator();

    while (iterator.hasNext()) {
      TextView textView = (TextView) iterator.next();
      textView.setTextColor(uiConfig.getTextColor());
      this.tintDrawables(textView, uiConfig.getTextColor());
      // Uniform auto-size lets each label scale its text to fit its bounds.
      TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    ViewGroup labelsContainer = this.findViewById(R.id.countdown_labels_container);
    Intrinsics.checkExpressionValueIsNotNull(labelsContainer, "labelsContainer");
    int childCount = labelsContainer.getChildCount();

    // Icons in the labels container are ImageViews rather than compound drawables, so they are
    // tinted separately.
    for (int i = 0; i < childCount; ++i) {
      View child = labelsContainer.getChildAt(i);
      if (child instanceof ImageView) {
        ((ImageView) child).setColorFilter(uiConfig.getTextColor());
      }
    }
  }

  public final void setTimeMillis(final long timeMillis) {
    // A new target replaces the running timer.
    this.disposable.dispose();
    // interval(0, 1, SECONDS) emits at once and then every second, so the display updates straight
    // away; observeOn delivers each tick on the main thread, where the views are changed.
    this.disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
      @Override
      public final void accept(Long it) {
        long diff = timeMillis - System.currentTimeMillis();
        // Once the target time has passed the timer stops, and the last values stay on screen.
        if (diff < 0L) {
          CountdownView.this.disposable.dispose();
        } else {
          // Example: a diff of 90,061,000 ms gives 1 day, leaving 3,661,000; then 1 hour, leaving
          // 61,000; then 1 minute, leaving 1,000; then 1 second. Any remainder under a second is
          // dropped.
          long days = diff / CountdownView.getDayMillis();
          diff -= CountdownView.getDayMillis() * days;
          long hours = diff / CountdownView.getHourMillis();
          diff -= CountdownView.getHourMillis() * hours;
          long minutes = diff / CountdownView.getMinuteMillis();
          diff -= CountdownView.getMinuteMillis() * minutes;
          long seconds = diff / CountdownView.getSecondMillis();

          CountdownView.updateUnit(CountdownView.this, (TextView) CountdownView.this.findCachedViewById(R.id.countdown_units_days), days);
          CountdownView.updateUnit(CountdownView.this, (TextView) CountdownView.this.findCachedViewById(R.id.countdown_units_hours), hours);
          CountdownView.updateUnit(CountdownView.this, (TextView) CountdownView.this.findCachedViewById(R.id.countdown_units_minutes), minutes);
          CountdownView.updateUnit(CountdownView.this, (TextView) CountdownView.this.findCachedViewById(R.id.countdown_units_seconds), seconds);
        }

      }
    }).subscribe();
  }

  public final void setTitle(String title) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    TextView titleView = (TextView) this.findCachedViewById(R.id.countdown_title);
    Intrinsics.checkExpressionValueIsNotNull(titleView, "countdownTitle");
    titleView.setText(title);
  }

  public static final long getDayMillis() {
    return DAY_MILLIS;
  }

  public static final long getHourMillis() {
    return HOUR_MILLIS;
  }

  public static final long getMinuteMillis() {
    return MINUTE_MILLIS;
  }

  public static final long getSecondMillis() {
    return SECOND_MILLIS;
  }

  /**
   * Gives outside code the current timer's Disposable.
   */
  public static final Disposable getDisposable(CountdownView view) {
    return view.disposable;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Static route to setTimeText, used by the tick handler.
   */
  public static final void updateUnit(final CountdownView view, final TextView textView, final long time) {
    view.setTimeText(textView, time);
  }

}
