/*
 * Shows a title above sponsor logos laid out in centered rows of up to three. A boolean XML
 * attribute sets an alpha of 1 or 0 once in init; the title gets it at once, and each logo gets it
 * when setSponsors creates it. setSponsors appends rows after the existing children rather than
 * replacing them. views flattens the hierarchy into a list of the title-level entry and the views
 * inside each row.
 */
package pl.welratec.woodstock.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import pl.welratec.brave.R
import pl.welratec.brave.R.styleable as Styleables
import pl.welratec.brave.R.id as ViewIds
import pl.welratec.woodstock.model.UiConfig

class SponsorsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var margin: Int = 0
    /**
     * Inside this class this private field is what alpha refers to, so the container's own alpha
     * is never set; only the title and the logos receive this value.
     */
    private var alpha: Float = 1.0f
    private var cachedViews = hashMapOf<Int, View>()

    init {
        inflate(context, R.layout.sponsors_view, this)
        margin = context.resources.getDimensionPixelSize(R.dimen.sponsor_margin)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val styledAttrs = context.obtainStyledAttributes(attrs, Styleables.SponsorsView, 0, 0)
        try {
            // sponsorsVisible switches between fully visible and fully transparent; the same
            // value is applied to the title and to every logo made later.
            alpha = if (styledAttrs.getBoolean(Styleables.SponsorsView_sponsorsVisible, true)) 1.0f else 0.0f
            findCachedViewById<TextView>(ViewIds.sponsor_title).alpha = alpha
        } finally {
            styledAttrs.recycle()
        }
    }

    private fun createSponsorView(imageUrl: String): SponsorLogoView = SponsorLogoView(context, null, 0, imageUrl).apply { alpha = this@SponsorsView.alpha }

    /**
     * Pre-order walk: each child comes before all of its descendants, and a view that is not a
     * ViewGroup yields an empty list.
     */
    private fun collectChildViews(view: View): List<View> {
        return when (view) {
            is ViewGroup -> (0 until view.childCount).map { index ->
                val child = view.getChildAt(index)
                listOf(child) + collectChildViews(child)
            }.flatten()
            else -> listOf()
        }
    }

    /**
     * The first descendant in pre-order is kept as itself, and every later descendant is replaced
     * by its own descendants. For example, if the descendants in order are T, R, A, B, where R
     * holds the leaves A and B, the result is T, A, B. Leaves add nothing and rows add their
     * contents.
     */
    val views: List<View>
        get() = collectChildViews(this)
                .mapIndexed { index, view -> if (index == 0) listOf(view) else collectChildViews(view) }
                .flatten()

    fun setSponsors(imageUrls: List<String>) {
        val rowParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // Each multiple of three starts a new row; for example, four URLs give rows of three and
        // one.
        imageUrls.forEachIndexed { index, url ->
            if (index % 3 == 0) {
                val rowContainer = LinearLayout(context).apply {
                    layoutParams = rowParams
                    setPadding(0, margin, 0, margin)
                    gravity = Gravity.CENTER
                    addView(createSponsorView(url))
                }
                addView(rowContainer)
            } else {
                // The row added last, at this call's latest multiple of three, takes the logo.
                val rowView = getChildAt(childCount - 1) as ViewGroup
                rowView.addView(createSponsorView(url))
            }
        }
    }

    fun <T : View> findCachedViewById(id: Int): T {
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id)
            cachedViews[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    fun setColors(uiConfig: UiConfig) {
        findCachedViewById<TextView>(ViewIds.sponsor_title).setTextColor(uiConfig.primaryColor)
    }

    fun setTitle(title: String) {
        findCachedViewById<TextView>(ViewIds.sponsor_title).text = title
    }
}
