/*
 * Tests whether a value lies strictly between 99 and 999.
 */
package pl.welratec.woodstock.deeplevel.findtent.format;

public class DistanceRange {

    public static boolean isInRange(double value) {
        return value > 99 && value < 999;
    }
}
