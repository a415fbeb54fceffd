/*
 * Holds the calendar widget's display and selection settings: typefaces as strings, int colours,
 * sizes and identifiers, month bounds, day limits and boolean switches. Values are gathered on the
 * nested Builder through chained with* calls. build() then passes the builder to the private
 * constructor, which reads each field back through the Builder's static accessors and copies it
 * into a new instance. Most copied fields are final, but the two day limits and the same-day and
 * post-midnight switches can be changed later through setters. Any setting never given to the
 * Builder keeps the Java default of zero, false or null.
 */
package com.fenlario.common.calendar.scrolling.widget;

/**
 * The class is package-private, so only code in this widget package can read these settings. The
 * constructor is private, so new instances come only from Builder.build().
 */
class CalendarViewAttrs {

    /**
     * Typefaces are kept as plain strings and never resolved here, so each holds exactly what the
     * builder was given, including null when the matching with* method was never called.
     */
    private final String weekdayLabelTypeface;
    private final String monthYearTitleTypeface;
    private final String dayOfMonthTypeface;
    private final String heavyTypeface;

    /**
     * Colour settings are stored as plain ints and copied unchanged from the builder; an unset
     * colour reads back as 0.
     */
    private final int currentDayTextColor;
    private final int monthTextColor;
    private final int dayTextColor;
    private final int dayNumColor;
    private final int previousDayColor;
    private final int selectedDaysColor;
    private final int selectedDaysColorBG;
    private final int monthTitleBGColor;
    private final int weekdayLabelBackgroundColor;

    /**
     * Dimension settings are copied without any range check, so a zero or negative builder value
     * passes straight through to whoever reads it.
     */
    private final int rowHeightPx;
    private final int horizontalPadding;
    private final int monthDayTextSize;
    private final int monthLabelTextSize;
    private final int weekdayLabelTextSize;
    private final int weekdayLabelHeaderHeight;
    private final int weekdayLabelVerticalPadding;
    private final int daySelectedCircleRadius;

    /**
     * These two int settings come from withToolTipBackground and withToolTipTailDrawable and read
     * back as 0 when never set.
     */
    private final int toolTipBackgroundResId;
    private final int toolTipTailDrawableResId;

    /**
     * Month bounds are copied as given. Nothing here compares them, so any required order between
     * first and last must come from the caller.
     */
    private final int firstMonth;
    private final int lastMonth;

    /**
     * Not final: setDayLimits replaces this together with maxTripDaysToBook after construction.
     */
    private int maxDaysFromToday;
    private int weekdayHeaderElevation;

    /**
     * Not final, unlike most neighbouring flags, because setSameDaySelectEnabled can change it on
     * an existing instance.
     */
    private boolean isSameDaySelectEnabled;
    private final boolean isToolTipEnabled;
    private final boolean drawRoundRect;
    private final boolean isPrevDayEnabled;
    private final boolean isCurrentDaySelected;
    /**
     * Not final, because setPostMidnightEnabled can change it on an existing instance.
     */
    private boolean isPostMidnightEnabled;
    private final boolean areDefaultDatesAreTodayAndTomorrow;
    /**
     * This is the second day limit, and setDayLimits replaces it in the same call as
     * maxDaysFromToday.
     */
    private int maxTripDaysToBook;
    private boolean isHeavyWeekendLables;

    /**
     * Reached only through Builder.build(). The copy is taken once here, so later with* calls on
     * the same builder never reach this instance. Every field is a primitive or a String, so the
     * instance shares no mutable state with its builder.
     */
    private CalendarViewAttrs(final Builder builder) {
        weekdayLabelTypeface = Builder.getWeekdayLabelTypeface(builder);
        monthYearTitleTypeface = Builder.getMonthYearTitleTypeface(builder);
        dayOfMonthTypeface = Builder.getDayOfMonthTypeface(builder);
        heavyTypeface = Builder.getHeavyTypeface(builder);

        currentDayTextColor = Builder.getCurrentDayTextColor(builder);
        monthTextColor = Builder.getMonthTextColor(builder);
        dayTextColor = Builder.getDayTextColor(builder);
        dayNumColor = Builder.getDayNumColor(builder);
        previousDayColor = Builder.getPreviousDayColor(builder);
        selectedDaysColor = Builder.getSelectedDaysColor(builder);
        selectedDaysColorBG = Builder.getSelectedDaysColorBG(builder);
        monthTitleBGColor = Builder.getMonthTitleBGColor(builder);
        weekdayLabelBackgroundColor = Builder.getWeekdayLabelBackgroundColor(builder);

        rowHeightPx = Builder.getRowHeightPx(builder);
        horizontalPadding = Builder.getHorizontalPadding(builder);
        monthDayTextSize = Builder.getMonthDayTextSize(builder);
        monthLabelTextSize = Builder.getMonthLabelTextSize(builder);
        weekdayLabelTextSize = Builder.getWeekdayLabelTextSize(builder);
        weekdayLabelHeaderHeight = Builder.getWeekdayLabelHeaderHeight(builder);
        weekdayLabelVerticalPadding = Builder.getWeekdayLabelVerticalPadding(builder);
        daySelectedCircleRadius = Builder.getDaySelectedCircleRadius(builder);

        toolTipBackgroundResId = Builder.getToolTipBackgroundResId(builder);
        toolTipTailDrawableResId = Builder.getToolTipTailDrawableResId(builder);

        firstMonth = Builder.getFirstMonth(builder);
        lastMonth = Builder.getLastMonth(builder);
        // The builder's values become starting values only, since setDayLimits can overwrite both
        // limits afterwards.
        maxDaysFromToday = Builder.getMaxDaysFromToday(builder);
        weekdayHeaderElevation = Builder.getWeekdayHeaderElevation(builder);

        // Same-day and post-midnight values copied here are also only initial values, because
        // their setters can replace them later.
        isSameDaySelectEnabled = Builder.getIsSameDaySelectEnabled(builder);
        isToolTipEnabled = Builder.getIsToolTipEnabled(builder);
        drawRoundRect = Builder.getDrawRoundRect(builder);
        isPrevDayEnabled = Builder.getIsPrevDayEnabled(builder);
        isCurrentDaySelected = Builder.getIsCurrentDaySelected(builder);
        isPostMidnightEnabled = Builder.getIsPostMidnightEnabled(builder);
        areDefaultDatesAreTodayAndTomorrow = Builder.getAreDefaultDatesAreTodayAndTomorrow(builder);
        maxTripDaysToBook = Builder.getMaxTripDaysToBook(builder);
        isHeavyWeekendLables = Builder.getIsHeavyWeekendLables(builder);
    }

    /**
     * Sets both day limits at once and checks neither value. For example, setDayLimits(365, 30)
     * makes getMaxDaysFromToday return 365 and getMaxTripDaysToBook return 30, whatever the
     * builder held. The fields are written in place, so every holder of this instance sees the new
     * limits.
     */
    public void setDayLimits(int maxDays, int tripMaxDays) {
        maxDaysFromToday = maxDays;
        maxTripDaysToBook = tripMaxDays;
    }

    /**
     * The field is final, so this returns the builder's value for the whole life of the instance.
     */
    public boolean isCurrentDaySelected() {
        return isCurrentDaySelected;
    }

    /**
     * Reflects the value passed to Builder.withHeavyWeekendLabels, or false if that method was
     * never called.
     */
    public boolean isHeavyWeekendLables() {
        return isHeavyWeekendLables;
    }

    /**
     * Returns the current value, which setPostMidnightEnabled may have changed since build().
     */
    public boolean isPostMidnightEnabled() {
        return isPostMidnightEnabled;
    }

    public boolean isPrevDayEnabled() {
        return isPrevDayEnabled;
    }

    /**
     * Returns the current value, which setSameDaySelectEnabled may have changed since build().
     */
    public boolean isSameDaySelectEnabled() {
        return isSameDaySelectEnabled;
    }

    public boolean isToolTipEnabled() {
        return isToolTipEnabled;
    }

    /**
     * Overwrites the value on this instance only; the Builder and any other instance built from it
     * keep their own copies.
     */
    public void setPostMidnightEnabled(boolean isPostMidnightEnabled) {
        this.isPostMidnightEnabled = isPostMidnightEnabled;
    }

    /**
     * Like setPostMidnightEnabled, this affects only this instance and ignores the builder
     * afterwards.
     */
    public void setSameDaySelectEnabled(boolean isSameDaySelectEnabled) {
        this.isSameDaySelectEnabled = isSameDaySelectEnabled;
    }


    /**
     * Returns the final value from Builder.withAreDefaultDatesAreTodayAndTomorrow, or false when
     * it was never set.
     */
    public boolean areDefaultDatesAreTodayAndTomorrow() {
        return areDefaultDatesAreTodayAndTomorrow;
    }

    public int getDayNumColor() {
        return dayNumColor;
    }

    /**
     * May return null when the builder never received a day-of-month typeface.
     */
    public String getDayOfMonthTypeface() {
        return dayOfMonthTypeface;
    }

    public int getDaySelectedCircleRadius() {
        return daySelectedCircleRadius;
    }

    /**
     * Returned exactly as built. getLastMonth is its partner, and nothing in this class ties the
     * two together.
     */
    public int getFirstMonth() {
        return firstMonth;
    }

    public String getHeavyTypeface() {
        return heavyTypeface;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getLastMonth() {
        return lastMonth;
    }

    /**
     * Returns the builder's value until setDayLimits is first called, then the first argument of
     * the most recent call.
     */
    public int getMaxDaysFromToday() {
        return maxDaysFromToday;
    }

    /**
     * Returns the builder's value until setDayLimits is first called, then the second argument of
     * the most recent call.
     */
    public int getMaxTripDaysToBook() {
        return maxTripDaysToBook;
    }

    public int getMonthDayTextSize() {
        return monthDayTextSize;
    }

    public int getMonthLabelTextSize() {
        return monthLabelTextSize;
    }

    public String getMonthYearTitleTypeface() {
        return monthYearTitleTypeface;
    }

    public int getPreviousDayColor() {
        return previousDayColor;
    }

    /**
     * Holds whatever was passed to Builder.withRowHeight.
     */
    public int getRowHeightPx() {
        return rowHeightPx;
    }

    public int getSelectedDaysColor() {
        return selectedDaysColor;
    }

    /**
     * Holds the value from Builder.withSelectedDaysBGColor, which is set separately from
     * getSelectedDaysColor's value.
     */
    public int getSelectedDaysColorBG() {
        return selectedDaysColorBG;
    }

    /**
     * Holds the value from Builder.withToolTipBackground, or 0 if it was never set.
     */
    public int getToolTipBackgroundResId() {
        return toolTipBackgroundResId;
    }

    public int getToolTipTailDrawableResId() {
        return toolTipTailDrawableResId;
    }

    /**
     * Holds the value from Builder.withWeekdayHeaderElevation, or 0 if it was never set.
     */
    public int getWeekdayHeaderElevation() {
        return weekdayHeaderElevation;
    }

    /**
     * Holds the value from Builder.withWeekdayLabelBGColor.
     */
    public int getWeekdayLabelBackgroundColor() {
        return weekdayLabelBackgroundColor;
    }

    public int getWeekdayLabelHeaderHeight() {
        return weekdayLabelHeaderHeight;
    }

    /**
     * Returns what was passed to Builder.withWeekdayLabelTextColor, which is the method that fills
     * dayTextColor.
     */
    public int getDayTextColor() {
        return dayTextColor;
    }

    public int getWeekdayLabelTextSize() {
        return weekdayLabelTextSize;
    }

    public String getWeekdayLabelTypeface() {
        return weekdayLabelTypeface;
    }

    /**
     * Holds the value from Builder.withWeekdayVerticalPadding.
     */
    public int getWeekdayLabelVerticalPadding() {
        return weekdayLabelVerticalPadding;
    }

    /**
     * A mutable collector for the settings. Each with* call stores one value and returns this so
     * calls can be chained, and a later call for the same setting overwrites the earlier one.
     * build() can be called more than once, each time producing a separate instance from the
     * values present at that moment.
     */
    public static class Builder {
        /**
         * Each field matches an outer-class field and starts at the Java default, which is what
         * build() copies for any setting left unset.
         */
        private String weekdayLabelTypeface;
        private String monthYearTitleTypeface;
        private String dayOfMonthTypeface;
        private String heavyTypeface;

        private int monthTextColor;
        private int dayTextColor;
        private int dayNumColor;
        private int currentDayTextColor;
        private int previousDayColor;
        private int selectedDaysColor;
        private int selectedDaysColorBG;
        private int monthTitleBGColor;
        private int weekdayLabelBackgroundColor;

        private int rowHeightPx;
        private int horizontalPadding;
        private int monthDayTextSize;
        private int monthLabelTextSize;
        private int weekdayLabelTextSize;
        private int weekdayLabelHeaderHeight;
        private int weekdayLabelVerticalPadding;
        private int daySelectedCircleRadius;

        private int toolTipBackgroundResId;
        private int toolTipTailDrawableResId;

        private int firstMonth;
        private int lastMonth;
        private int maxDaysFromToday;
        private int weekdayHeaderElevation;

        private boolean isSameDaySelectEnabled;
        private boolean isToolTipEnabled;
        private boolean drawRoundRect;
        private boolean isPrevDayEnabled;
        private boolean isCurrentDaySelected;
        private boolean isPostMidnightEnabled;
        private boolean areDefaultDatesAreTodayAndTomorrow;
        private int maxTripDaysToBook;
        private boolean isHeavyWeekendLables;

        /**
         * These static accessors serve the outer constructor. Each takes the builder to read as an
         * argument and returns one field unchanged, so a null builder fails with a
         * NullPointerException on the first accessor call.
         */
        static int getSelectedDaysColor(Builder builder) {
            return builder.selectedDaysColor;
        }

        static int getSelectedDaysColorBG(Builder builder) {
            return builder.selectedDaysColorBG;
        }

        static int getToolTipBackgroundResId(Builder builder) {
            return builder.toolTipBackgroundResId;
        }

        static int getToolTipTailDrawableResId(Builder builder) {
            return builder.toolTipTailDrawableResId;
        }

        static int getWeekdayHeaderElevation(Builder builder) {
            return builder.weekdayHeaderElevation;
        }

        static int getWeekdayLabelBackgroundColor(Builder builder) {
            return builder.weekdayLabelBackgroundColor;
        }

        static int getWeekdayLabelHeaderHeight(Builder builder) {
            return builder.weekdayLabelHeaderHeight;
        }

        static int getWeekdayLabelTextSize(Builder builder) {
            return builder.weekdayLabelTextSize;
        }

        static String getWeekdayLabelTypeface(Builder builder) {
            return builder.weekdayLabelTypeface;
        }

        static int getWeekdayLabelVerticalPadding(Builder builder) {
            return builder.weekdayLabelVerticalPadding;
        }

        static boolean getAreDefaultDatesAreTodayAndTomorrow(Builder builder) {
            return builder.areDefaultDatesAreTodayAndTomorrow;
        }

        static int getCurrentDayTextColor(Builder builder) {
            return builder.currentDayTextColor;
        }

        static int getDayNumColor(Builder builder) {
            return builder.dayNumColor;
        }

        static String getDayOfMonthTypeface(Builder builder) {
            return builder.dayOfMonthTypeface;
        }

        static int getDaySelectedCircleRadius(Builder builder) {
            return builder.daySelectedCircleRadius;
        }

        static int getDayTextColor(Builder builder) {
            return builder.dayTextColor;
        }

        /**
         * The outer constructor reads this to fill its drawRoundRect field.
         */
        static boolean getDrawRoundRect(Builder builder) {
            return builder.drawRoundRect;
        }

        static int getFirstMonth(Builder builder) {
            return builder.firstMonth;
        }

        static String getHeavyTypeface(Builder builder) {
            return builder.heavyTypeface;
        }

        static int getHorizontalPadding(Builder builder) {
            return builder.horizontalPadding;
        }

        static boolean getIsCurrentDaySelected(Builder builder) {
            return builder.isCurrentDaySelected;
        }

        static boolean getIsHeavyWeekendLables(Builder builder) {
            return builder.isHeavyWeekendLables;
        }

        static boolean getIsPostMidnightEnabled(Builder builder) {
            return builder.isPostMidnightEnabled;
        }

        static boolean getIsPrevDayEnabled(Builder builder) {
            return builder.isPrevDayEnabled;
        }

        static boolean getIsSameDaySelectEnabled(Builder builder) {
            return builder.isSameDaySelectEnabled;
        }

        static boolean getIsToolTipEnabled(Builder builder) {
            return builder.isToolTipEnabled;
        }

        static int getLastMonth(Builder builder) {
            return builder.lastMonth;
        }

        /**
         * Supplies only the starting value of maxDaysFromToday, since setDayLimits can later
         * replace it on the built instance.
         */
        static int getMaxDaysFromToday(Builder builder) {
            return builder.maxDaysFromToday;
        }

        static int getMaxTripDaysToBook(Builder builder) {
            return builder.maxTripDaysToBook;
        }

        static int getMonthDayTextSize(Builder builder) {
            return builder.monthDayTextSize;
        }

        static int getMonthLabelTextSize(Builder builder) {
            return builder.monthLabelTextSize;
        }

        static int getMonthTextColor(Builder builder) {
            return builder.monthTextColor;
        }

        static int getMonthTitleBGColor(Builder builder) {
            return builder.monthTitleBGColor;
        }

        static String getMonthYearTitleTypeface(Builder builder) {
            return builder.monthYearTitleTypeface;
        }

        static int getPreviousDayColor(Builder builder) {
            return builder.previousDayColor;
        }

        static int getRowHeightPx(Builder builder) {
            return builder.rowHeightPx;
        }

        /**
         * Creates a new instance from the builder's current values and leaves the builder
         * unchanged and usable for further builds.
         */
        public CalendarViewAttrs build() {
            return new CalendarViewAttrs(this);
        }

        /**
         * This method is package-private like every with* method here, so only code in this
         * package can configure a builder.
         */
        Builder withAreDefaultDatesAreTodayAndTomorrow(boolean areDefaultDatesAreTodayAndTomorrow) {
            this.areDefaultDatesAreTodayAndTomorrow = areDefaultDatesAreTodayAndTomorrow;
            return this;
        }

        Builder withCurrentDayTextColor(int currentDayTextColor) {
            this.currentDayTextColor = currentDayTextColor;
            return this;
        }

        Builder withDayNumColor(int dayNumColor) {
            this.dayNumColor = dayNumColor;
            return this;
        }

        Builder withDayOfMonthTypeface(String dayOfMonthTypeface) {
            this.dayOfMonthTypeface = dayOfMonthTypeface;
            return this;
        }

        Builder withDaySelectedCircleRadius(int daySelectedCircleRadius) {
            this.daySelectedCircleRadius = daySelectedCircleRadius;
            return this;
        }

        Builder withDrawRoundRect(boolean drawRoundRect) {
            this.drawRoundRect = drawRoundRect;
            return this;
        }

        Builder withFirstMonth(int firstMonth) {
            this.firstMonth = firstMonth;
            return this;
        }

        Builder withHeavyTypeface(String heavyTypeface) {
            this.heavyTypeface = heavyTypeface;
            return this;
        }

        /**
         * Stores into isHeavyWeekendLables, which the built instance returns from
         * isHeavyWeekendLables().
         */
        Builder withHeavyWeekendLabels(boolean isHeavyWeekendLables) {
            this.isHeavyWeekendLables = isHeavyWeekendLables;
            return this;
        }

        Builder withHorizontalPadding(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        Builder withIsCurrentDaySelected(boolean isCurrentDaySelected) {
            this.isCurrentDaySelected = isCurrentDaySelected;
            return this;
        }

        Builder withIsPostMidnightEnabled(boolean isPostMidnightEnabled) {
            this.isPostMidnightEnabled = isPostMidnightEnabled;
            return this;
        }

        Builder withIsPrevDayEnabled(boolean isPrevDayEnabled) {
            this.isPrevDayEnabled = isPrevDayEnabled;
            return this;
        }

        Builder withIsToolTipEnabled(boolean isToolTipEnabled) {
            this.isToolTipEnabled = isToolTipEnabled;
            return this;
        }

        Builder withLastMonth(int lastMonth) {
            this.lastMonth = lastMonth;
            return this;
        }

        /**
         * Sets the initial limit only, since calling setDayLimits on the built instance overrides
         * it.
         */
        Builder withMaxDaysFromToday(int maxDaysFromToday) {
            this.maxDaysFromToday = maxDaysFromToday;
            return this;
        }

        /**
         * Sets the initial trip limit only; the second argument of setDayLimits overrides it on
         * the built instance.
         */
        Builder withMaxTripDaysToBook(int maxTripDaysToBook) {
            this.maxTripDaysToBook = maxTripDaysToBook;
            return this;
        }

        Builder withMonthDayTextSize(int monthDayTextSize) {
            this.monthDayTextSize = monthDayTextSize;
            return this;
        }

        Builder withMonthLabelTextSize(int monthLabelTextSize) {
            this.monthLabelTextSize = monthLabelTextSize;
            return this;
        }

        Builder withMonthTextColor(int monthTextColor) {
            this.monthTextColor = monthTextColor;
            return this;
        }

        Builder withMonthTitleBGColor(int monthTitleBGColor) {
            this.monthTitleBGColor = monthTitleBGColor;
            return this;
        }

        Builder withMonthYearTitleTypeface(String monthYearTitleTypeface) {
            this.monthYearTitleTypeface = monthYearTitleTypeface;
            return this;
        }

        Builder withPreviousDayColor(int previousDayColor) {
            this.previousDayColor = previousDayColor;
            return this;
        }

        /**
         * Stores into rowHeightPx, which the built instance returns from getRowHeightPx.
         */
        Builder withRowHeight(int rowHeightPx) {
            this.rowHeightPx = rowHeightPx;
            return this;
        }

        /**
         * Sets the starting value of a flag that setSameDaySelectEnabled can later change on the
         * built instance.
         */
        Builder withSameDaySelectEnabled(boolean isSameDaySelectEnabled) {
            this.isSameDaySelectEnabled = isSameDaySelectEnabled;
            return this;
        }

        /**
         * Stores into selectedDaysColorBG, which the built instance returns from
         * getSelectedDaysColorBG.
         */
        Builder withSelectedDaysBGColor(int selectedDaysColorBG) {
            this.selectedDaysColorBG = selectedDaysColorBG;
            return this;
        }

        Builder withSelectedDaysColor(int selectedDaysColor) {
            this.selectedDaysColor = selectedDaysColor;
            return this;
        }

        /**
         * Stores into toolTipBackgroundResId, which the built instance returns from
         * getToolTipBackgroundResId.
         */
        Builder withToolTipBackground(int toolTipBackgroundResId) {
            this.toolTipBackgroundResId = toolTipBackgroundResId;
            return this;
        }

        Builder withToolTipTailDrawable(int toolTipTailDrawableResId) {
            this.toolTipTailDrawableResId = toolTipTailDrawableResId;
            return this;
        }

        Builder withWeekdayHeaderElevation(int weekdayHeaderElevation) {
            this.weekdayHeaderElevation = weekdayHeaderElevation;
            return this;
        }

        Builder withWeekdayLabelBGColor(int weekdayLabelBackgroundColor) {
            this.weekdayLabelBackgroundColor = weekdayLabelBackgroundColor;
            return this;
        }

        Builder withWeekdayLabelHeaderHeight(int weekdayLabelHeaderHeight) {
            this.weekdayLabelHeaderHeight = weekdayLabelHeaderHeight;
            return this;
        }

        /**
         * Fills dayTextColor, the field that getDayTextColor returns, so a colour set here is what
         * callers of getDayTextColor see.
         */
        Builder withWeekdayLabelTextColor(int dayTextColor) {
            this.dayTextColor = dayTextColor;
            return this;
        }

        Builder withWeekdayLabelTextSize(int weekdayLabelTextSize) {
            this.weekdayLabelTextSize = weekdayLabelTextSize;
            return this;
        }

        /**
         * Accepts null, and build() passes it through as the weekday label typeface.
         */
        Builder withWeekdayLabelTypeface(String weekdayLabelTypeface) {
            this.weekdayLabelTypeface = weekdayLabelTypeface;
            return this;
        }

        /**
         * Stores into weekdayLabelVerticalPadding, which the built instance returns from
         * getWeekdayLabelVerticalPadding.
         */
        Builder withWeekdayVerticalPadding(int weekdayLabelVerticalPadding) {
            this.weekdayLabelVerticalPadding = weekdayLabelVerticalPadding;
            return this;
        }
    }
}
