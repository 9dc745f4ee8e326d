/*
 * A vertical list of days for picking a date. Each row shows the day name and the date, with the
 * selected day in the full selected colour and the others in a half-alpha version of it. setDays
 * replaces the list, setSelectedDate rebinds every row to move the highlight, and a tap on a row
 * passes that row's Date to the registered listener. applyStyle draws a thin divider under each
 * row and sets the colours.
 */
package pl.welratec.woodstock.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.welratec.brave.R
import pl.welratec.woodstock.color.ColorUtilsKt as ColorUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarFilterView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val dayAdapter = DayAdapter()

    init {
        layoutManager = LinearLayoutManager(null)
        adapter = dayAdapter
        // With no item animator, the full rebinds from notifyDataSetChanged show the new highlight
        // at once, without change animations.
        itemAnimator = null
    }

    fun applyStyle(selectedColor: Int, backgroundColor: Int, dividerColor: Int) {
        // Each call adds one more divider decoration on top of any already added.
        addItemDecoration(DayDividerDecoration(dividerColor))
        setBackgroundColor(backgroundColor)
        dayAdapter.setSelectedColor(selectedColor)
        // setSelectedColor does not refresh the rows, so this call redraws the bound rows in the
        // new colour.
        dayAdapter.notifyDataSetChanged()
    }

    fun setDays(days: List<Date>) {
        // The adapter's own list is cleared and refilled, so the adapter keeps the same list
        // instance.
        dayAdapter.days.clear()
        dayAdapter.days.addAll(days)
        dayAdapter.notifyDataSetChanged()
    }

    fun setOnDayClickListener(onDayClickListener: OnDayClickListener) {
        dayAdapter.setOnDayClickListener(onDayClickListener)
    }

    fun setSelectedDate(selectedDate: Date) {
        dayAdapter.setSelectedDate(selectedDate)
    }

    interface OnDayClickListener {
        fun onDayClick(date: Date)
    }

    private inner class DayDividerDecoration(private val color: Int) : RecyclerView.ItemDecoration() {

        /**
         * A height of half a dp in pixels. It is used both as the space kept under each row and as
         * the height of the drawn line.
         */
        private val dividerHeight = DimensionsKt.dpToPx(context, 0.5f)
        private val paint = Paint().apply { this.color = this@DayDividerDecoration.color }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line starts just below the child's bottom margin, in the space that
                // getItemOffsets reserves, and it spans the width inside the parent's padding.
                val top = (child.bottom + params.bottomMargin).toFloat()
                val bottom = top + dividerHeight
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            if (params.viewLayoutPosition < state.itemCount) {
                outRect.set(0, 0, 0, dividerHeight)
            } else {
                outRect.setEmpty()
            }
        }
    }

    inner class DayAdapter : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {

        private var onDayClickListener: OnDayClickListener? = null
        private val dayFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())
        private val dayNameFormatter = SimpleDateFormat("EEEE", Locale.getDefault())
        // Placeholder date so that no day is highlighted until one is selected
        private var selectedDate = Calendar.getInstance().apply { set(1970, 1, 1) }.time
        val days = mutableListOf<Date>()
        /**
         * Stays white until setSelectedColor is called, and it is the base for both the full and
         * the dimmed colour.
         */
        private var selectedColor: Int = Color.WHITE

        fun setSelectedColor(color: Int) {
            selectedColor = color
        }

        fun setSelectedDate(date: Date) {
            selectedDate = date
            notifyDataSetChanged()
        }

        override fun getItemCount() = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayAdapter.DayViewHolder =
            DayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_entry, parent, false))

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val date = days[position]
            // Capitalizes the first letter of the locale's weekday name. The date text has each
            // word capitalized, so "5 march" becomes "5 March".
            holder.dayNameView.text = dayNameFormatter.format(date).capitalize()
            holder.dateView.text = dayFormatter.format(date).normalizeWords()
            val colour =
                if (date.isSameDay(selectedDate)) selectedColor else ColorUtils.withAlpha(selectedColor, 0.5f)
            holder.dayNameView.setTextColor(colour)
            holder.dateView.setTextColor(colour)
        }

        // Capitalizes every space-separated word
        private fun String.normalizeWords() =
            splitToSequence(' ').map { it.capitalize() }.joinToString(" ")

        /**
         * Compares day of month, day of week, month and year in the default time zone.
         */
        private fun Date.isSameDay(otherDay: Date) =
            Calendar.getInstance().apply { time = this@isSameDay }.let { date ->
                date.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance()
                    .apply { time = otherDay }.get(Calendar.DAY_OF_MONTH)
                        && date.get(Calendar.DAY_OF_WEEK) == Calendar.getInstance()
                    .apply { time = otherDay }.get(Calendar.DAY_OF_WEEK)
                        && date.get(Calendar.YEAR) == Calendar.getInstance()
                    .apply { time = otherDay }.get(Calendar.YEAR)
                        && date.get(Calendar.MONTH) == Calendar.getInstance()
                    .apply { time = otherDay }.get(Calendar.MONTH)
            }

        fun setOnDayClickListener(listener: OnDayClickListener) {
            this.onDayClickListener = listener
        }

        inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val dateView: TextView = itemView.findViewById(R.id.item_calendar_entry_date)
            val dayNameView: TextView = itemView.findViewById(R.id.item_calendar_entry_day_name)

            init {
                itemView.setOnClickListener {
                    // The position is read when the row is tapped, not when it is bound.
                    // NO_POSITION is skipped so that days is never indexed with it, for example
                    // while the list is being changed.
                    val currentPosition = adapterPosition
                    if (currentPosition != NO_POSITION) {
                        onDayClickListener?.onDayClick(days[currentPosition])
                    }
                }
            }
        }
    }
}
