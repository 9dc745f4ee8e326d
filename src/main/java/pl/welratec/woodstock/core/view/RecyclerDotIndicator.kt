/*
 * A horizontal row of dots, one per real item of a DiscreteScrollView backed by an
 * InfiniteScrollAdapter. The dot for the current item is shown brighter. attachTo builds the dots
 * and listens for item changes and adapter changes. Each item change fades the current dot up and
 * any dot left bright back down. setColors must come before attachTo, or before an adapter change,
 * because the tint is applied only when the dots are rebuilt.
 */
package pl.welratec.woodstock.core.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import pl.welratec.brave.R
import pl.welratec.woodstock.model.UiConfig

class RecyclerDotIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    private var uiConfig: UiConfig? = null
    private var scrollView: DiscreteScrollView? = null

    init {
        orientation = HORIZONTAL
    }

    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        // The real position of an InfiniteScrollAdapter falls within its real item count, so it
        // can index the dots. Any other adapter type gives null here, and this falls back to 0.
        var currentPosition = (scrollView?.adapter as? InfiniteScrollAdapter)?.getRealCurrentPosition()
        if (currentPosition == null) {
            currentPosition = 0
        }
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).apply {
                when (i) {
                    currentPosition -> {
                        ObjectAnimator.ofFloat(this, "alpha", 0.5f, 0.75f).start()
                    }
                    else -> if (alpha == 0.75f) {
                        // Only a dot left at exactly 0.75 fades back, so dots that are already dim
                        // are not animated again.
                        ObjectAnimator.ofFloat(this, "alpha", 0.75f, 0.5f).start()
                    }
                }
            }
        }
    }

    fun attachTo(discreteScrollView: DiscreteScrollView) {
        scrollView = discreteScrollView
        discreteScrollView.addOnItemChangedListener(this)
        // The adapter must already be set when this is called, or no observer is registered. Only
        // onChanged is handled, so insert and remove notifications do not rebuild the dots.
        discreteScrollView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateDots(discreteScrollView)
            }
        })
        updateDots(discreteScrollView)
    }

    fun setColors(uiConfig: UiConfig) {
        this.uiConfig = uiConfig
    }

    private fun updateDots(view: DiscreteScrollView) {
        // Dots are rebuilt from scratch, every one at the unselected alpha.
        removeAllViews()
        // A non-infinite adapter or a missing adapter gives 0, and the range 1..0 adds no dots.
        val dotsCount = (view.adapter as? InfiniteScrollAdapter)?.getRealItemCount() ?: 0
        for (i in 1..dotsCount) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.dot_indicator)
            // Unvisited dots start dimmed, the alpha that a dot fades back to when left.
            imageView.alpha = 0.5f
            uiConfig?.let { uiConfig ->
                imageView.setColorFilter(uiConfig.primaryColor, PorterDuff.Mode.SRC_IN)
            }
            addView(imageView)
        }
    }
}
