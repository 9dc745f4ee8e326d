/*
 * Shows sellers in a RecyclerView, with an optional header view supplied from outside placed above
 * them. setItems copies the list and rebinds every row. setHeader only stores the view, so it has
 * to be set before the RecyclerView creates the holder for position 0. Position 0 gets TYPE_HEADER
 * and is wrapped in an EmptyHolder; other positions become FoodHolder rows bound to items[position
 * - 1]. Row clicks go through dispatchItemClick to itemClickListener with the matching seller.
 */
package pl.welratec.woodstock.toplevel.food

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.CardView
import com.bumptech.glide.Glide
import pl.welratec.brave.R
import pl.welratec.woodstock.App
import pl.welratec.woodstock.color.ColorUtilsKt as ColorUtils
import pl.welratec.woodstock.model.HomeContent
import pl.welratec.woodstock.model.UiConfig
import java.util.Locale

/**
 * uiConfig supplies every color a seller row is drawn with, and it is read again on each bind.
 */
class FoodAdapter(val uiConfig: UiConfig) : RecyclerView.Adapter<FoodAdapter.ItemHolder>() {

    /**
     * When non-null, this view takes adapter position 0 and every seller moves down by one.
     */
    private var header: View? = null
    /**
     * setItems copies the caller's list into this one, so later changes to the caller's list do
     * not show until setItems is called again.
     */
    private val items = mutableListOf<HomeContent.Seller>()
    /**
     * Called with the seller of a clicked row; while it is null, clicks do nothing.
     */
    var itemClickListener: ((HomeContent.Seller) -> Unit)? = null

    fun setHeader(view: View?) {
        this.header = view
    }

    fun setItems(items: List<HomeContent.Seller>) {
        this.items.clear()
        this.items.addAll(items)
        // Full refresh: every visible row is rebound, with no per-item animations.
        notifyDataSetChanged()
    }

    // Adapter positions are shifted by one while a header row is shown
    private fun dispatchItemClick(position: Int) {
        // Example: with a header, a tap at adapter position 3 gives index 2, the third seller.
        val index = if (header == null) position else position - 1
        itemClickListener?.invoke(items[index])
    }

    override fun getItemCount(): Int {
        // Example: 5 sellers plus a header gives 6 rows, the header first.
        return if (header == null) items.size else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // If no header is set, a TYPE_HEADER request falls through and gets an ordinary seller
        // row.
        if (header != null && viewType == TYPE_HEADER) {
            return EmptyHolder(header)
        } else {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // the layout params.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_food_list, parent, false)
            return FoodHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Position 0 is never bound, so header content is left as its creator set it; row n binds
        // items[n - 1].
        val isHeader = position == 0
        if (!isHeader) {
            val itemPosition = position - 1
            holder.bind(items[itemPosition])
        }
    }

    /**
     * One base type lets the adapter return either the header wrapper or a seller row; the
     * nullable view is forced non-null for ViewHolder.
     */
    abstract class ItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        abstract fun bind(item: HomeContent.Seller)

    }

    /**
     * Declared inner so it can read uiConfig and call dispatchItemClick on the enclosing adapter.
     */
    inner class FoodHolder(itemView: View) : ItemHolder(itemView) {

        /**
         * Each view is looked up on its first use in bind and then kept for the holder's lifetime.
         */
        val title: TextView by lazy { itemView.findViewById<TextView>(R.id.item_food_list_title) }
        val tags: TextView by lazy { itemView.findViewById<TextView>(R.id.item_food_list_tags) }
        val location: TextView by lazy { itemView.findViewById<TextView>(R.id.item_food_list_place) }
        val locationPin: ImageView by lazy { itemView.findViewById<ImageView>(R.id.item_food_list_place_pin) }
        val image: ImageView by lazy { itemView.findViewById<ImageView>(R.id.item_food_list_image) }
        val cardView: CardView by lazy { itemView.findViewById<CardView>(R.id.item_food_card) }

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or before layout,
                // and such clicks are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    dispatchItemClick(adapterPosition)
                }
            }
        }

        override fun bind(item: HomeContent.Seller) {

            // Colors are applied on every bind, so a recycled row always shows the current
            // UiConfig.
            cardView.setCardBackgroundColor(uiConfig.cardBackgroundColor)

            title.setTextColor(uiConfig.primaryTextColor)
            title.text = item.name

            // Tag chips reverse the card colors: the text uses the card background color, and the
            // chip uses the primary text color passed through withAlpha with 0.8f.
            val textColor = uiConfig.cardBackgroundColor
            val backgroundColor = ColorUtils.withAlpha(uiConfig.primaryTextColor, 0.8f)

            if (!item.tags.isEmpty()) {

                val spanned = FoodTagSpans.buildTagSpans(tags.context, item.tags.map { it.toUpperCase(Locale.getDefault()) }, textColor, backgroundColor)
                tags.text = spanned
                tags.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so a seller without tags leaves no blank gap.
                tags.visibility = View.GONE
            }
            location.setTextColor(uiConfig.secondaryTextColor)
            location.text = item.place

            locationPin.setColorFilter(uiConfig.secondaryTextColor)

            // The width in pixels from a dimension resource is passed with the seller's image to
            // buildResizedUrl.
            val imageSize = image.resources.getDimensionPixelSize(R.dimen.item_food_list_image_width)
            val url = App.cloudinary.buildResizedUrl(item.image, imageSize)
            // An empty URL from buildResizedUrl shows the placeholder, so a recycled row does not
            // keep the previous seller's image.
            if (url.isNotEmpty()) {
                // Glide shows the highlight color until loading finishes, then crops the image to
                // fill the view.
                Glide.with(image.context)
                        .load(url)
                        .placeholder(R.color.colorControlHighlight)
                        .centerCrop()
                        .into(image)
            } else {
                image.setImageResource(R.drawable.placeholder)
            }
        }
    }

    class EmptyHolder(itemView: View?) : FoodAdapter.ItemHolder(itemView) {

        /**
         * Does nothing because the header view's content is set up by whoever supplied it.
         */
        override fun bind(item: HomeContent.Seller) {

        }

    }

    companion object {

        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

}
