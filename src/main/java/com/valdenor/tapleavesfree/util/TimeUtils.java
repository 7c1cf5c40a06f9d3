/*
 * Builds Dates from Calendar fields by formatting them into a "DDD:yyyy HH:mm" string and parsing
 * it back in Locale.US, which is how now and startOfToday drop seconds and milliseconds. Range
 * checks compare Dates inclusively at both ends.
 */
package com.valdenor.tapleavesfree.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    // Now is defined as date parsed from current day of year, year, hour and minute
    // It's an abstraction of now without second and millisecond data
    public static Date now() {
        Calendar cal = Calendar.getInstance();
        int d = cal.get(Calendar.DAY_OF_YEAR);
        int y = cal.get(Calendar.YEAR);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);

        // Example: day 45 at 14:07 builds "45:<year> 14:7". Parsing accepts the one-digit minute
        // and gives 14:07:00.000 on that day.
        String format = d + ":" + y + " " + h + ":" + m;
        return parse(format);
    }

    public static Date parse(String str) {
        SimpleDateFormat sdf = createFormatter();
        Date result;

        try {
            result = sdf.parse(str);
        } catch (ParseException e) {
            // A string that fails to parse becomes epoch zero instead of throwing, which falls
            // outside ranges built from the current day.
            result = new Date(0);
        }

        return result;
    }

    private static SimpleDateFormat createFormatter() {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat("DDD:yyyy HH:mm", Locale.US);
    }


    public static boolean isInRange(Date date, DateRange dr) {
        return isBetween(date, dr.getStart(), dr.getEnd());
    }

    public static boolean isBetween(Date date, Date start, Date end) {
        // Both ends are inclusive: with start 06:00 and end 10:59, the date 10:59 matches through
        // the equality test. If start is after end, only the two equality tests can be true.
        return start.before(date) && end.after(date) || start.compareTo(date)
                == 0
                || end.compareTo(date) == 0;
    }

    public static Date startOfToday() {
        Calendar cal = Calendar.getInstance();
        int d = cal.get(Calendar.DAY_OF_YEAR);
        int y = cal.get(Calendar.YEAR);
        return parse(d + ":" + y + " " + "00:00");
    }
}
