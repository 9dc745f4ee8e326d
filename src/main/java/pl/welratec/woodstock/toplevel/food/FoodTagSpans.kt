/*
 * Joins tags into one Spannable: each tag is upper-cased, wrapped in a HighlightSpan and followed
 * by one space. An empty list gives an empty Spannable.
 */
package pl.welratec.woodstock.toplevel.food

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import pl.welratec.woodstock.core.view.HighlightSpan
import pl.welratec.woodstock.core.view.DimensionsKt.dpToPx
import java.util.Locale

object FoodTagSpans {

    fun buildTagSpans(context: Context, tags: List<String>, textColor: Int, backgroundColor: Int): Spannable {
        val spannable = SpannableStringBuilder()
        val upperCaseTags = tags.map { tag -> tag.toUpperCase(Locale.getDefault()) }
        upperCaseTags.forEach { eachTag ->
            spannable.append(eachTag)
            // Example: after "VEGAN " the tag "BBQ" gives length 9, so the span covers 6 to 9;
            // text inserted at 6 would join the span, text at 9 would not.
            spannable.setSpan(HighlightSpan(textColor, backgroundColor, dpToPx(context, 2f)),
                    spannable.length - eachTag.length,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The space is added after the span is set, so it stays unhighlighted, and the last
            // tag also leaves a trailing space.
            spannable.append(" ")
        }
        return spannable
    }

}
