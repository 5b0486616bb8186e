package com.valvidor.lib;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes the ISO 8601 times the API uses, and words them for people.
 */
public final class DateTimeUtils {

    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private DateTimeUtils() {
    }

    /**
     * @return the time as ISO 8601, e.g. 2015-03-01T09:30:00-08:00.
     */
    public static CharSequence formatIso8601(long millis) {
        return new SimpleDateFormat(ISO_8601, Locale.US).format(new Date(millis));
    }

    /**
     * Words an ISO 8601 time: under a minute ago gives justNow, under a week ago the relative
     * format filled with e.g. "5 minutes ago", older times the absolute format filled with the
     * date. A time that can't be read is returned as given.
     */
    public static CharSequence formatRelative(String isoDate, String relativeFormat, String absoluteFormat,
                                              CharSequence justNow, Locale locale) {
        Date date;
        try {
            date = new SimpleDateFormat(ISO_8601, Locale.US).parse(isoDate);
        } catch (ParseException e) {
            return isoDate;
        }
        long elapsed = System.currentTimeMillis() - date.getTime();
        if (elapsed < DateUtils.MINUTE_IN_MILLIS) {
            return justNow;
        } else if (elapsed < DateUtils.WEEK_IN_MILLIS) {
            return String.format(locale, relativeFormat, DateUtils.getRelativeTimeSpanString(date.getTime(),
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        } else {
            return String.format(locale, absoluteFormat, DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date));
        }
    }
}
