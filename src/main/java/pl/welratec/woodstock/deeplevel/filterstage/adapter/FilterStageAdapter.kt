/*
 * Binds a fixed list of stages to cards showing an image, name, background color and selection
 * overlay, tinted from UiConfig. Tapping a card flips the stage's isSelected flag on the shared
 * object and reports the stage id to the listener as selected or deselected. The overlay reflects
 * isSelected as of the last bind of that position. The image request waits until the view has a
 * width, so the resized URL matches the view.
 */
package pl.welratec.woodstock.deeplevel.filterstage.adapter

import android.graphics.Color
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import pl.welratec.brave.R
import pl.welratec.woodstock.App
import pl.welratec.woodstock.color.ColorUtilsKt as ColorUtils
import pl.welratec.woodstock.core.KeyedImageUrl
import pl.welratec.woodstock.model.UiConfig
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation

class FilterStageAdapter(
        private val uiConfig: UiConfig,
        private val stages: List<StagePresentation>,
        private val onStageSelectListener: OnStageSelectListener
) : RecyclerView.Adapter<FilterStageAdapter.StageViewHolder>() {

    override fun getItemCount(): Int {
        return stages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_stage, parent, false)
        return StageViewHolder(view)
    }

    override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
        val stage = stages[position]
        // Deferred with post because an image view has zero width before layout; the width is read
        // when the posted block runs.
        holder.imageView.post {
            val url = App.cloudinary.buildResizedUrl(stage.image, holder.imageView.width)
            // With an empty URL no load starts, so a recycled holder keeps whatever image it
            // showed before.
            if (url.isNotEmpty()) {
                Glide.with(holder.imageView.context)
                        .load(KeyedImageUrl(url, stage.image))
                        .asBitmap()
                        .into(holder.imageView)
            }
        }
        holder.imageView.setColorFilter(uiConfig.secondaryColor)
        holder.nameView.text = stage.name
        holder.nameView.setTextColor(uiConfig.secondaryColor)
        (holder.itemView as CardView).setCardBackgroundColor(Color.parseColor(stage.backgroundColor))
        holder.itemView.setOnClickListener {
            // The flag lives on the stage object, so it outlives holder recycling, but the overlay
            // below changes only when this position is bound again.
            stage.isSelected = !stage.isSelected
            if (stage.isSelected) {
                onStageSelectListener.onStageSelected(stage.id)
            } else {
                onStageSelectListener.onStageDeselected(stage.id)
            }
        }
        holder.checkedIconView.setColorFilter(uiConfig.secondaryColor)
        // Primary color at half alpha, so the image stays partly visible under the overlay.
        holder.checkedOverlayView.setBackgroundColor(ColorUtils.withAlpha(uiConfig.primaryColor, 0.5f))
        holder.checkedOverlayView.visibility = if (stage.isSelected) View.VISIBLE else View.GONE
    }

    /**
     * Each view is looked up on first access and then kept, so rebinding a recycled holder does no
     * further lookups.
     */
    class StageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView by lazy {
            itemView.findViewById(R.id.name) as TextView
        }
        val imageView by lazy {
            itemView.findViewById(R.id.image) as ImageView
        }
        val checkedOverlayView: View by lazy {
            itemView.findViewById(R.id.item_filter_stage_checked_overlay)
        }
        val checkedIconView by lazy {
            itemView.findViewById(R.id.item_filter_stage_checked_overlay_icon) as ImageView
        }
    }

    /**
     * Receives the id of the tapped stage, one call per tap.
     */
    interface OnStageSelectListener {
        fun onStageSelected(id: String)
        fun onStageDeselected(id: String)
    }
}
