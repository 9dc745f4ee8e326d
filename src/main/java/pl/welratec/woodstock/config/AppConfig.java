/*
 * Carries app-wide settings read through Firebase's class mapper: eight colour entries and a start
 * date, each held in a small wrapper that pairs the value with an updated_at timestamp. Every
 * getter and setter carries a @PropertyName with the snake_case database key, so the camelCase
 * Java names never reach the data. ColorValue stores its value as text and TimestampValue as a
 * primitive long, while both keep updated_at as a boxed Long.
 */
package pl.welratec.woodstock.config;

import com.google.firebase.database.PropertyName;

public final class AppConfig {

    /**
     * Each colour field stays null until its key is present in the data the object is filled from.
     */
    private ColorValue colorCard;
    private ColorValue colorMainText;
    private ColorValue colorPrimary;
    private ColorValue colorPrimaryBackground;
    private ColorValue colorSecondaryBackground;
    private ColorValue colorSeparator;
    private ColorValue colorTag;
    private ColorValue colorTagText;
    /**
     * The start date is wrapped like the colours, but its value is numeric; see TimestampValue.
     */
    private TimestampValue startDate;

    /**
     * The matching setter repeats this key, and the two annotations are kept identical so one
     * database key backs both reading and writing.
     */
    @PropertyName("color_card")
    public final ColorValue getColorCard()
    {
        return colorCard;
    }

    @PropertyName("color_main_text")
    public final ColorValue getColorMainText()
    {
        return colorMainText;
    }

    @PropertyName("color_primary")
    public final ColorValue getColorPrimary()
    {
        return colorPrimary;
    }

    @PropertyName("color_primary_background")
    public final ColorValue getColorPrimaryBackground()
    {
        return colorPrimaryBackground;
    }

    @PropertyName("color_secondary_background")
    public final ColorValue getColorSecondaryBackground()
    {
        return colorSecondaryBackground;
    }

    @PropertyName("color_separator")
    public final ColorValue getColorSeparator()
    {
        return colorSeparator;
    }

    @PropertyName("color_tag")
    public final ColorValue getColorTag()
    {
        return colorTag;
    }

    @PropertyName("color_tag_text")
    public final ColorValue getColorTagText()
    {
        return colorTagText;
    }

    @PropertyName("start_date")
    public final TimestampValue getStartDate()
    {
        return startDate;
    }

    @PropertyName("color_card")
    public final void setColorCard(ColorValue colorCard)
    {
        this.colorCard = colorCard;
    }

    @PropertyName("color_main_text")
    public final void setColorMainText(ColorValue colorMainText)
    {
        this.colorMainText = colorMainText;
    }

    @PropertyName("color_primary")
    public final void setColorPrimary(ColorValue colorPrimary)
    {
        this.colorPrimary = colorPrimary;
    }

    @PropertyName("color_primary_background")
    public final void setColorPrimaryBackground(ColorValue colorPrimaryBackground)
    {
        this.colorPrimaryBackground = colorPrimaryBackground;
    }

    @PropertyName("color_secondary_background")
    public final void setColorSecondaryBackground(ColorValue colorSecondaryBackground)
    {
        this.colorSecondaryBackground = colorSecondaryBackground;
    }

    @PropertyName("color_separator")
    public final void setColorSeparator(ColorValue colorSeparator)
    {
        this.colorSeparator = colorSeparator;
    }

    @PropertyName("color_tag")
    public final void setColorTag(ColorValue colorTag)
    {
        this.colorTag = colorTag;
    }

    @PropertyName("color_tag_text")
    public final void setColorTagText(ColorValue colorTagText)
    {
        this.colorTagText = colorTagText;
    }

    @PropertyName("start_date")
    public final void setStartDate(TimestampValue startDate)
    {
        this.startDate = startDate;
    }

    /**
     * Holds one colour setting as text together with the time it was last updated; value has no
     * annotation, so by the getter/setter naming it maps to a key named value.
     */
    public static final class ColorValue {

        /**
         * Boxed Long, so a missing updated_at stays null rather than becoming 0.
         */
        private Long updatedAt;
        private String value;

        @PropertyName("updated_at")
        public final Long getUpdatedAt()
        {
            return updatedAt;
        }

        public final String getValue()
        {
            return value;
        }

        @PropertyName("updated_at")
        public final void setUpdatedAt(Long updatedAt)
        {
            this.updatedAt = updatedAt;
        }

        public final void setValue(String value)
        {
            this.value = value;
        }

        /**
         * Returns the same field as getValue, without the get prefix.
         */
        public final String value()
        {
            return value;
        }

    }
    /**
     * Holds the start date as a long with its own updated_at timestamp.
     */
    public static final class TimestampValue {

        private Long updatedAt;
        /**
         * Primitive, so a missing value key leaves it at 0 while updatedAt stays null; this field
         * alone cannot tell an absent date from 0.
         */
        private long value;

        @PropertyName("updated_at")
        public final Long getUpdatedAt()
        {
            return updatedAt;
        }

        public final long getValue()
        {
            return value;
        }

        @PropertyName("updated_at")
        public final void setUpdatedAt(Long updatedAt)
        {
            this.updatedAt = updatedAt;
        }

        public final void setValue(long value)
        {
            this.value = value;
        }

        public final long value()
        {
            return value;
        }

    }

}
