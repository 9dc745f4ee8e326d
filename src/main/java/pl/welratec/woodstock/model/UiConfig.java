/*
 * Immutable holder of the eight configured colours and the festival start. Many role getters share
 * one stored value: primary, accent and title all return colorPrimary, and text, main text,
 * primary text, header text and foreground all return colorMainText. Equality and hashing cover
 * all nine fields, so two configs with the same values compare equal.
 */
package pl.welratec.woodstock.model;

/**
 * The app's colours (ARGB ints) and the festival start time (epoch milliseconds) from the Firebase
 * "config" node. The screens read the colours under the names of their roles (primary, accent,
 * background, text, card ...), which map onto the eight configured colours.
 */
public final class UiConfig {
    /**
     * Colours are packed ARGB ints: alpha in the top byte, then red, green and blue.
     */
    private final int colorPrimary;
    private final int colorPrimaryBackground;
    private final int colorSecondaryBackground;
    private final int colorMainText;
    private final int colorSeparator;
    private final int colorTag;
    private final int colorTagText;
    private final int colorCard;
    private final long startTime;

    public UiConfig(int colorPrimary, int colorPrimaryBackground, int colorSecondaryBackground, int colorMainText,
                    int colorSeparator, int colorTag, int colorTagText, int colorCard, long startTime) {
        this.colorPrimary = colorPrimary;
        this.colorPrimaryBackground = colorPrimaryBackground;
        this.colorSecondaryBackground = colorSecondaryBackground;
        this.colorMainText = colorMainText;
        this.colorSeparator = colorSeparator;
        this.colorTag = colorTag;
        this.colorTagText = colorTagText;
        this.colorCard = colorCard;
        this.startTime = startTime;
    }

    public final int getColorPrimary() {
        return colorPrimary;
    }

    public final int getColorPrimaryBackground() {
        return colorPrimaryBackground;
    }

    public final int getColorSecondaryBackground() {
        return colorSecondaryBackground;
    }

    public final int getColorMainText() {
        return colorMainText;
    }

    public final int getColorSeparator() {
        return colorSeparator;
    }

    public final int getColorTag() {
        return colorTag;
    }

    public final int getColorTagText() {
        return colorTagText;
    }

    public final int getColorCard() {
        return colorCard;
    }

    /**
     * Festival start in epoch milliseconds; 0 when the config has none.
     */
    public final long getStartTime() {
        return startTime;
    }

    // Role names used by the screens.

    public final int getPrimaryColor() {
        return colorPrimary;
    }

    /**
     * Accent has no colour of its own and is the primary colour.
     */
    public final int getAccentColor() {
        return colorPrimary;
    }

    /**
     * Background and container both use the primary background colour.
     */
    public final int getBackgroundColor() {
        return colorPrimaryBackground;
    }

    /**
     * Secondary and header colours both map to the secondary background.
     */
    public final int getSecondaryColor() {
        return colorSecondaryBackground;
    }

    public final int getTextColor() {
        return colorMainText;
    }

    public final int getMainTextColor() {
        return colorMainText;
    }

    public final int getPrimaryTextColor() {
        return colorMainText;
    }

    public final int getHeaderTextColor() {
        return colorMainText;
    }

    /**
     * The main text colour at 60 % opacity.
     */
    public final int getSecondaryTextColor() {
        // The mask keeps the RGB bytes and the OR sets alpha to 0x99, which is 153 of 255, or 60
        // %; for example 0xFF202020 becomes 0x99202020. Any alpha of the original colour is
        // dropped.
        return (colorMainText & 0x00FFFFFF) | 0x99000000;
    }

    public final int getCardBackgroundColor() {
        return colorCard;
    }

    public final int getCardColor() {
        return colorCard;
    }

    public final int getContainerColor() {
        return colorPrimaryBackground;
    }

    public final int getHeaderColor() {
        return colorSecondaryBackground;
    }

    public final int getTitleColor() {
        return colorPrimary;
    }

    public final int getForegroundColor() {
        return colorMainText;
    }

    public final int getDividerColor() {
        return colorSeparator;
    }

    /**
     * Tag background is the configured tag colour; the text on it uses getAccentTextColor.
     */
    public final int getTagBackgroundColor() {
        return colorTag;
    }

    /**
     * Accent text is the text colour used on tags, not a variant of the accent colour.
     */
    public final int getAccentTextColor() {
        return colorTagText;
    }

    /**
     * The festival start, as getStartTime().
     */
    public final long getTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof gives the same result here, since the
        // class is final.
        if (o == null || getClass() != o.getClass()) return false;
        UiConfig that = (UiConfig) o;
        return colorPrimary == that.colorPrimary
                && colorPrimaryBackground == that.colorPrimaryBackground
                && colorSecondaryBackground == that.colorSecondaryBackground
                && colorMainText == that.colorMainText
                && colorSeparator == that.colorSeparator
                && colorTag == that.colorTag
                && colorTagText == that.colorTagText
                && colorCard == that.colorCard
                && startTime == that.startTime;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the fields, in the same order as equals.
        int result = colorPrimary;
        result = 31 * result + colorPrimaryBackground;
        result = 31 * result + colorSecondaryBackground;
        result = 31 * result + colorMainText;
        result = 31 * result + colorSeparator;
        result = 31 * result + colorTag;
        result = 31 * result + colorTagText;
        result = 31 * result + colorCard;
        // The long start time is folded into an int by XOR of its high and low 32 bits, the same
        // as Long.hashCode.
        return 31 * result + (int) (startTime ^ (startTime >>> 32));
    }

    @Override
    public String toString() {
        // Colours print as signed decimals, so an opaque colour shows as a negative number.
        return "UiConfig(colorPrimary=" + colorPrimary + ", colorPrimaryBackground=" + colorPrimaryBackground
                + ", colorSecondaryBackground=" + colorSecondaryBackground + ", colorMainText=" + colorMainText
                + ", colorSeparator=" + colorSeparator + ", colorTag=" + colorTag + ", colorTagText=" + colorTagText
                + ", colorCard=" + colorCard + ", startTime=" + startTime + ")";
    }
}
