/*
 * Styles an appcompat SearchView by finding its inner views by appcompat id. The query field gets
 * the colour for its text and a withAlpha copy for its hint. The search, close and magnifier icons
 * get a colour filter.
 */
package pl.welratec.woodstock.core.util;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.welratec.woodstock.color.ColorUtilsKt;

/**
 * Colours a toolbar SearchView: query text and icons in the given colour, hint at half alpha.
 */
public final class SearchViewStyler {

    private SearchViewStyler() {
    }

    public static void style(SearchView searchView, int color, int hintRes) {
        searchView.setQueryHint(searchView.getContext().getString(hintRes));
        View text = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        // instanceof is false for a null lookup, so a missing view is skipped rather than cast.
        if (text instanceof TextView) {
            ((TextView) text).setTextColor(color);
            ((TextView) text).setHintTextColor(ColorUtilsKt.withAlpha(color, 0.5f));
        }
        tint(searchView, android.support.v7.appcompat.R.id.search_button, color);
        tint(searchView, android.support.v7.appcompat.R.id.search_close_btn, color);
        tint(searchView, android.support.v7.appcompat.R.id.search_mag_icon, color);
    }

    /**
     * setColorFilter(int) tints with SRC_ATOP, recolouring the icon but keeping its shape. Views
     * that are missing or not ImageViews are left alone.
     */
    private static void tint(SearchView searchView, int id, int color) {
        View icon = searchView.findViewById(id);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setColorFilter(color);
        }
    }
}
