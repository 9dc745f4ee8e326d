package pl.welratec.woodstock.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformation;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.home.model.Tile;
import pl.welratec.woodstock.toplevel.home.view.adapter.PosterAdapter;

/**
 * Posters carousel widget
 */
public final class PostersView extends LinearLayout {

    /**
     * Ticks from 0 to 1 over one switch period and repeats forever; only the repeat callback
     * matters, the animated value is never read.
     */
    private final ValueAnimator autoScrollAnimator;
    private final PosterAdapter postersAdapter;
    @BindView(R.id.poster_gallery_list) public DiscreteScrollView postersList;
    @BindView(R.id.poster_gallery_page_indicator) public RecyclerDotIndicator pageIndicator;

    /**
     * Only seeds the animator duration; setPosterSwitchTime changes the animator and leaves this
     * field alone.
     */
    private long switchTimeMillis = 9000L;
    // True while the user drags the carousel; pauses automatic switching
    private boolean touching;

    {
        postersAdapter = new PosterAdapter();

        autoScrollAnimator = ValueAnimator.ofInt(0, 1);
        autoScrollAnimator.setDuration(switchTimeMillis);
        autoScrollAnimator.setRepeatMode(ValueAnimator.RESTART);
        autoScrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    {
        // Runs in an instance initializer, so inflation and binding finish before any constructor
        // body; postersList and pageIndicator are non-null from here on.
        inflate(getContext(), R.layout.view_poster_gallery, this);
        ButterKnife.bind(this);

        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);

        postersList.setItemTransformer(new ScaleTransformation.Builder()
            .setMinScale(0.92f)
            .build()
        );
        postersList.setAdapter(InfiniteScrollAdapter.wrap(postersAdapter));
        pageIndicator.attachTo(postersList);
        // ACTION_MOVE pauses and ACTION_UP or ACTION_CANCEL resumes auto switching. Returning false
        // lets the carousel handle the gesture itself.
        postersList.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    touching = true;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    break;

                // do nothing
            }
            return false;
        });
    }

    public PostersView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Enable automatic poster switch
     */
    public void startAutoScroll() {
        // Cancels first so a restart begins a full period; each call adds one more listener, so
        // callers pair it with stopAutoScroll to avoid repeated advancing on each tick.
        autoScrollAnimator.cancel();
        autoScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Skips the advance while the user drags or when there are no posters, so an empty
                // list never scrolls.
                if (!touching && postersAdapter.getItemCount() > 0) {
                    postersList.smoothScrollToPosition(postersList.getCurrentItem() + 1);
                }
            }
        });
        autoScrollAnimator.start();
    }

    /**
     * Shows the first poster and restarts automatic switching, after the posters changed
     */
    public void refresh() {
        postersList.scrollToPosition(0);
        stopAutoScroll();
        startAutoScroll();
    }

    /**
     * Disable automatic poster switch
     */
    public void stopAutoScroll() {
        // Listeners are removed before cancel so no repeat callback from the old run survives into
        // a later start.
        autoScrollAnimator.removeAllListeners();
        autoScrollAnimator.cancel();
    }

    /* --------------------------------------------------------------------------------------------
    // Android Lifecycle
    // ----------------------------------------------------------------------------------------- */

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guards against adding a second listener when the animator is already running.
        if (!autoScrollAnimator.isRunning()) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animator so it does not keep firing while the view is off screen.
        stopAutoScroll();
    }

    /* --------------------------------------------------------------------------------------------
    // Public API
    // ----------------------------------------------------------------------------------------- */

    public RecyclerDotIndicator getPageIndicator() {
        return pageIndicator;
    }

    public DiscreteScrollView getPostersList() {
        return postersList;
    }

    /**
     * Set the UI colors of this widget
     * @param uiConfig {@link UiConfig UI color configuration}
     */
    public void setColors(final UiConfig uiConfig) {
        pageIndicator.setColors(uiConfig);
    }

    /**
     * Assign a listener for poster click events
     * @param onPosterClickListener Callback for poster clicks
     */
    public void setOnPosterClickListener(final PosterAdapter.PosterClickListener onPosterClickListener) {
        postersAdapter.setClickListener(onPosterClickListener);
    }

    /**
     * Setter for the page indicator view
     * @param pageIndicator {@link RecyclerDotIndicator Poster switch indicator}
     */
    public void setPageIndicator(final RecyclerDotIndicator pageIndicator) {
        // Replaces the field only; the new indicator is not attached to postersList.
        this.pageIndicator = pageIndicator;
    }

    /**
     * Time between poster switching in milliseconds
     */
    public long getPosterSwitchTime() {
        return autoScrollAnimator.getDuration();
    }

    /**
     * Set the time between poster switching
     * @param millis Time in milliseconds
     */
    public void setPosterSwitchTime(final long millis) {
        // Applies from the next period onward.
        autoScrollAnimator.setDuration(millis);
    }

    /**
     * Set posters to be displayed in the gallery
     * @param posters Poster tiles
     */
    public void setPosters(@SuppressWarnings("TypeMayBeWeakened") final List<? extends Tile> posters) {
        // Unchecked cast; the adapter only reads the list as Tile items.
        postersAdapter.setPosters((List<Tile>) posters);
    }

    /**
     * Setter for the poster carousel view
     * @param postersList Poster gallery carousel
     */
    public void setPostersList(final DiscreteScrollView postersList) {
        // Replaces the field only; adapter, transformer, touch listener and indicator stay on the
        // previously bound carousel.
        this.postersList = postersList;
    }
}
