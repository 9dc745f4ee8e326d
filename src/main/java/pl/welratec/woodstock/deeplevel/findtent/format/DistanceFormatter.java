/*
 * Turns a distance into a number and a unit label, both split at the same above-1000 threshold.
 */
package pl.welratec.woodstock.deeplevel.findtent.format;

import android.content.Context;

import pl.welratec.brave.R;

public class DistanceFormatter {

    public static String format(double value) {
        if (value > 1000) {
            // The cast applies before the division, so 2500.7 becomes 2500 / 1000 = 2, and exactly
            // 1000 stays in the lower branch.
            return String.valueOf((int) value / 1000);
        }

        return String.valueOf((int) value);
    }

    public static String formatWithUnit(Context context, double value) {
        if (value > 1000) {
            return context.getString(R.string.km);
        }

        return context.getString(R.string.m);
    }
}
