package com.evdedex.agoraimages.utils.dateformat;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.evdedex.agoraimages.AgoraApplication;
import com.evdedex.agoraimages.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class AgoraDateUtils {

    /**
     * These unit codes are only meaningful to getTimeOut's switch.
     */
    private static final int DAYS = 1;
    private static final int HOURS = 2;
    private static final int MINUTES = 3;
    private static final int SECONDS = 4;

    private static final ISO8601DateFormat sISO8601DateFormatter = new ISO8601DateFormat();
    /**
     * Month names follow the default locale at class load, so parsed strings must use the same
     * locale's abbreviations.
     */
    public static SimpleDateFormat sDefaultDateFormatter = new SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault());

    /**
     * Takes a date and changes it to a string to represent the the date
     *
     * @param d the date to be formatted
     * @return a string representation of the date
     */
    public static String formatDate(Date d) {
        return formatDate(d, sDefaultDateFormatter);
    }


    /**
     * Takes a date and changes the date to a string represented by the date formatter
     *
     * @param d the date to be formatted
     * @param sdf the specified format of the date conversion
     * @return a string representaton of the date, or null if the date is null
     */
    public static String formatDate(Date d, SimpleDateFormat sdf) {
        // A null date returns null without touching the formatter.
        return d != null ? sdf.format(d) : null;
    }


    /**
     * <p> Takes a string and changes it to a date</p>
     * <p>The string must be of a specific format</p>
     *
     * @param d string named d must take the date format "d MMM yyyy HH:mm"
     * @return a date a date format from a string
     * @throws ParseException
     */
    public static Date parseDate(String d) throws ParseException {
        return parseDate(d, sDefaultDateFormatter);
    }


    /**
     * <p> Takes a string and changes it to a date</p>
     * <p>The string must be of a specific format</p>
     *
     * @param d the string in the format given by sdf
     * @param sdf for the format specified by the user
     * @return a date from a string
     * @throws ParseException
     */
    public static Date parseDate(String d, SimpleDateFormat sdf) throws ParseException {
        // Throws ParseException when the start of the string does not match the formatter's
        // pattern.
        return sdf.parse(d);
    }


    /**
     * Acts as a wrapper to getTimeLeftInDDHHMMFormat
     *
     * @param milliseconds the milliseconds to convert to the day, hour, minute format
     * @return the string value of the milliseconds
     */
    public static String getTimeLeftInDDHHMMFormat(long milliseconds) {
        // The value is used as an absolute epoch instant, not a duration, so the result is the
        // time from now until that instant.
        return  getTimeLeftInDDHHMMFormat(new Date(milliseconds));
    }


    /**
     * Converts the timestamp to the correct relative data format in the app
     * @param context the current activity
     * @param transactionTimestamp the timestamp to be converted
     * @return an elapsed time date format of the date
     */
    public static String elapsedTimeDateFormat(Context context, Long transactionTimestamp) {
        String dateStringWeek;
        Date currentDate = new Date();
        Date checkDate = new Date(transactionTimestamp);

        /* Converting the timestamp to a relative, human readable string */
        // If current date is before check date
        if (currentDate.before(checkDate)) {
            dateStringWeek = "Just now";
        } else {
            // Times older than the week threshold are shown as an absolute date instead of a
            // relative phrase.
            dateStringWeek = String.valueOf(DateUtils.getRelativeDateTimeString(context, transactionTimestamp, DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0));
            /* If the date is less than a week old, append the formatted date */
            if ((System.currentTimeMillis() - transactionTimestamp) < DateUtils.WEEK_IN_MILLIS) {
                String dayName = DateUtils.formatDateTime(context, transactionTimestamp, 2560);
                dateStringWeek += ", " + dayName;
            }
        }
        return dateStringWeek;
    }


    /**
     * Takes a date and turns it into the ISO8601 date format
     * @param date the date to be parsed
     * @return the string value ISO8601
     */
    public static String fromDateToISO8601(Date date) {
        return sISO8601DateFormatter.format(date);
    }


    /**
     * Parses the date from an ISO8601 format to a date
     * @param iso8601Date string in ISO8601 format
     * @return a date from an ISO string
     * @throws ParseException
     */
    public static Date parseISO8601Date(String iso8601Date) throws ParseException{
        return sISO8601DateFormatter.parse(iso8601Date);
    }

    /**
     * Converts a given date to an amount of time that is left until the expiration date
     *
     * @param endDate the date that specifies when
     * @return the time left in the date as days, hours, minutes
     */
    public static String getTimeLeftInDDHHMMFormat(Date endDate) {
        // Get the current date and the end date from the Date objects
        // which translate them to DateTime objects for ease of use
        DateTime currentDate = DateTime.now();
        DateTime expiryDate = new DateTime(endDate);

        // The Period stores the difference between the two dates.
        Period period = new Period(currentDate, expiryDate, PeriodType.standard().withYearsRemoved());

        int timeLeftDays = 0;
        int timeLeftHours = 0;
        int timeLeftMinutes = 0;

        String timeString = "";

        // The month part appears only when at least one whole month remains. Days, hours and
        // minutes are always printed, even when zero.
        if(period.getMonths() > 0) {
            timeString += period.getMonths() + " M" + " "+"\u00b7 ";
        }

        //Weeks are converted to days.
        timeLeftDays = period.getDays() + period.getWeeks() * 7;
        timeLeftHours = period.getHours();
        timeLeftMinutes = period.getMinutes();

        timeString += timeLeftDays + " D" + " \u00b7 ";

        timeString += timeLeftHours + " H" + " \u00b7 ";

        timeString += timeLeftMinutes + " M";

        return timeString;
    }

    /**
     * Converts a given date to an amount of time that is left until the expiration date
     *
     * @param endDate the date that specifies when
     * @return the time left in the date as days, hours, minutes
     */
    public static String getTimeLeftInSimpleFormat(Date endDate) {
        // Get the current date and the end date from the Date objects
        // which translate them to DateTime objects for ease of use
        DateTime currentDate = DateTime.now();
        DateTime expiryDate = new DateTime(endDate);

        // The Period stores the difference between the two dates.
        Period period = new Period(currentDate, expiryDate, PeriodType.standard().withYearsRemoved());

        int timeLeft = 0;
        int timeUnit = 0;

        // Months count as 30 days each, and weeks as 7, so everything from one day up is shown in
        // days. For example, 1 month, 2 weeks and 3 days gives 30 + 14 + 3 = 47 days. Hours and
        // minutes are dropped once at least one day remains.
        if (period.getMonths() >= 1) {
            if (period.getWeeks() >= 1) {
                timeUnit = DAYS;
                if (period.getDays() >= 1) {
                    timeLeft = period.getMonths() * 30 + period.getWeeks() * 7 + period.getDays();
                } else {
                    timeLeft = period.getMonths() * 30 + period.getWeeks() * 7;
                }
            } else if (period.getDays() >= 1) {
                timeUnit = DAYS;
                timeLeft = period.getMonths() * 30 + period.getDays();
            } else {
                timeUnit = DAYS;
                timeLeft = period.getMonths() * 30;
            }
        } else if (period.getWeeks() >= 1) {
            if (period.getDays() >= 1) {
                timeUnit = DAYS;
                timeLeft = period.getWeeks() * 7 + period.getDays();
            } else {
                timeUnit = DAYS;
                timeLeft = period.getWeeks() * 7;
            }

        } else if (period.getDays() >= 1) {
            timeUnit = DAYS;
            timeLeft = period.getDays();
        } else if (period.getHours() >= 1) {
            timeUnit = HOURS;
            timeLeft = period.getHours();
        } else {
            timeUnit = MINUTES;
            timeLeft = period.getMinutes();
        }

        return getTimeOut(timeLeft, timeUnit);
    }

    /**
     * Calculates the time left in terms of seconds, minutes, days, and hours
     *
     * @param timeLeft ammount of time left as an integer value
     * @param timeUnit unit of time left to be passed in as an integer value
     * @return a string conversion of the time left
     */
    private static String getTimeOut(int timeLeft, int timeUnit) {
        // This stays empty if the unit matches none of the cases below.
        String timeOutStr = "";
        int ammount = timeLeft;
        int unit = timeUnit;

        // An end date already in the past gives a negative count, so this is shown as zero seconds
        // rather than as a negative amount.
        if (timeLeft < 0) {
            ammount = 0;
            unit = SECONDS;
        }

        // The application instance must already exist, because plurals are read from its
        // resources.
        Resources res = AgoraApplication.getInstance().getBaseContext().getResources();

        switch (unit) {
            case DAYS:
                // The count is passed twice: once to choose the plural form for the locale, and
                // once as the format argument.
                timeOutStr = res.getQuantityString(R.plurals.Generic_days, ammount, ammount);
                break;
            case HOURS:
                timeOutStr = res.getQuantityString(R.plurals.Generic_hours, ammount, ammount);
                break;
            case MINUTES:
                timeOutStr = res.getQuantityString(R.plurals.Generic_minutes, ammount, ammount);
                break;
            case SECONDS:
                timeOutStr = res.getQuantityString(R.plurals.Generic_seconds, ammount, ammount);
                break;
        }

        return timeOutStr;
    }

    /**
     * Calculates how much time since the given time stamp in terms of months, days, hours, minutes, or seconds
     *
     * @param timeStamp the time stamp to be converted
     * @return a String value of the time past from the date
     */
    public static String getTimePastFromDate(long timeStamp) {
        // Convert the current time and the time stamp
        // to DateTime objects for ease of use
        DateTime currentDate = DateTime.now();
        DateTime expiryDate = new DateTime(timeStamp);

        // The Period stores the difference between the two dates.
        Period period = new Period(expiryDate, currentDate);

        // Weeks are converted to days.
        int days = period.getDays() + period.getWeeks() * 7;

        String timePast = "";

        // Any whole year or month wins over the smaller units, so days are only shown for gaps
        // under a month.
        if (period.getYears() > 0 || period.getMonths() > 0) {
            timePast = "> 1 month ago";
        } else if (days > 0) {
            timePast = days + " days";
        } else if (period.getHours() > 0) {
            timePast = period.getHours() + " hours";
        } else if (period.getMinutes() > 0) {
            timePast = period.getMinutes() + " minutes";
        } else if (period.getSeconds() > 0) {
            timePast = period.getSeconds() + "s";
        } else {
            timePast = "Just now";
        }

        return timePast;
    }
}
