package pl.welratec.woodstock.toplevel.food

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Leaves the given space (in px) below every row of the food list.
 */
class FoodItemDecoration(private val bottom: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom offset is set, so the last row gets the space too.
        outRect.set(0, 0, 0, bottom)
    }
}
