// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// a month of a user's date of birth.
package com.appboy.enums;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /**
     * The month for a zero-based number, as java.util.Calendar.MONTH counts; null outside 0-11.
     */
    public static Month getMonth(int month) {
        return month >= 0 && month < 12 ? values()[month] : null;
    }
}
