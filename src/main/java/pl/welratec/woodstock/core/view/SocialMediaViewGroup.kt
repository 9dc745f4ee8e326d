/*
 * Builds a vertical, centered block whose inflated title sits above rows of up to five link icons,
 * each icon reporting its link through the shared listener when tapped. The title text comes from
 * the titleText XML attribute at construction, and setTitle and setColors can change it later, all
 * through an id cache. setSocialMedia appends rows after the children already present, so a second
 * call adds another set rather than replacing the first.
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
import pl.welratec.woodstock.toplevel.home.model.Link

class SocialMediaViewGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var margin: Int = 0
    /**
     * Filled lazily by findCachedViewById and never cleared, so it assumes the inflated children
     * stay the same for the view's lifetime.
     */
    private var cachedViews = hashMapOf<Int, View>()

    init {
        inflate(context, R.layout.social_media_view, this)
        margin = context.resources.getDimensionPixelSize(R.dimen.social_media_margin)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val styledAttrs = context.obtainStyledAttributes(attrs, Styleables.SocialMediaViewGroup, 0, 0)
        try {
            // getString gives null when the layout does not set titleText.
            val title = styledAttrs.getString(Styleables.SocialMediaViewGroup_titleText)
            findCachedViewById<TextView>(ViewIds.social_media_title).setText(title)
        } finally {
            styledAttrs.recycle()
        }
    }

    /**
     * Read at tap time rather than when items are made, so a listener assigned after
     * setSocialMedia still receives clicks; while it is null, taps do nothing.
     */
    var listener: ((Link) -> Unit)? = null

    private fun createItemView(link: Link): SocialMediaView {
        return SocialMediaView(context, null, 0, link.imageUrl).apply {
            setOnClickListener {
                listener?.invoke(link)
            }
        }
    }

    fun setSocialMedia(socialMedia: List<Link>) {
        val rowParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // Each index that is a multiple of five starts a new row; for example, seven links start
        // rows at indexes 0 and 5, giving rows of five and two.
        socialMedia.forEachIndexed { index, link ->
            if (index % 5 == 0) {
                val rowContainer = LinearLayout(context).apply {
                    layoutParams = rowParams
                    setPadding(0, margin, 0, margin)
                    gravity = Gravity.CENTER
                    addView(createItemView(socialMedia[index]))
                }
                // The row goes after all existing children, so the else branch's childCount - 1
                // finds it.
                addView(rowContainer)
            } else {
                // The row added last, at this call's latest multiple of five, takes the link.
                val rowView = getChildAt(childCount - 1) as ViewGroup
                rowView.addView(createItemView(socialMedia[index]))
            }
        }
    }

    /**
     * The first call per id searches the hierarchy and stores the result; later calls return the
     * stored view. The cast is unchecked, so a wrong T only fails where the caller uses the
     * result.
     */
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
        findCachedViewById<TextView>(ViewIds.social_media_title).setTextColor(uiConfig.primaryColor)
    }

    fun setTitle(title: String) {
        findCachedViewById<TextView>(ViewIds.social_media_title).text = title
    }
}
