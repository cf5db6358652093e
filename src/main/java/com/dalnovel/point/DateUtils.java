/*
 * Static helpers that format epoch milliseconds as text, parse date strings back, and do day,
 * minute and second arithmetic. Formatting and calendar checks use the device default time zone,
 * except daysBetween, which parses in UTC. Parse or format failures are caught and turned into 0
 * or an empty string rather than thrown. toTimeParts builds on toHourMinuteSecond, and isToday
 * compares against getTodayDate.
 */
package com.dalnovel.point;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Convert date to or from formatted string
 */
public interface DateUtils {

    /**
     * The millisecond value is read in the device's default zone, but with Locale.US, so digits
     * and month names do not follow the device language.
     */
    static String formatDate(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        Locale locale = Locale.US;
        TimeZone timeZone = TimeZone.getDefault();
        return formatDateInZone(date, pattern, locale, timeZone);
    }

    /**
     * Any exception, such as an invalid pattern, is printed and returns an empty string instead of
     * propagating.
     */
    static String formatDateInZone(Date date, String pattern, Locale locale, TimeZone timeZone) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            sdf.setTimeZone(timeZone);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns oldDate minus newDate in whole days, so it is negative when oldDate is earlier;
     * oldDate nine days after newDate gives 9. Parsing in UTC keeps every day 24 hours long, so
     * the division is exact. Unparseable input yields 0.
     */
    static long daysBetween(String oldDate, String newDate) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long days = 0;
        try {
            Date date1 = sdf.parse(oldDate);
            Date date2 = sdf.parse(newDate);
            days = (date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24);
        } catch (ParseException ignored) {

        }
        return days;
    }

    /**
     * Both instants are formatted to whole seconds and parsed back, dropping milliseconds. The
     * result is only the minutes left after removing whole days and hours. For example, 125
     * minutes ago gives 0 days and 2 hours, so 125 - 120 = 5. A future dateTime gives a value of
     * zero or below, and a parse failure gives 0.
     */
    static long getMinutesAgo(long dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String time1 = sdf.format(dateTime);
        String time2 = sdf.format(System.currentTimeMillis());

        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long minutes = 0;
        try {
            Date d1 = sdf2.parse(time2);
            Date d2 = sdf2.parse(time1);

            //毫秒
            Long diff = d1.getTime() - d2.getTime();

            Long days = diff / (1000 * 60 * 60 * 24);

            Long hours = (diff / (1000 * 60 * 60) - (days * 24));

            minutes = ((diff / (60 * 1000)) - hours * 60 - days * 24 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return minutes;
    }

    /**
     * Year, month and day-of-month are compared in the default zone, so two instants a few minutes
     * apart across local midnight count as different days.
     */
    static boolean isSameDay(long timeStamp1, long timeStamp2) {
        Calendar a = Calendar.getInstance();

        a.setTime(new Date(timeStamp1));

        Calendar b = Calendar.getInstance();

        b.setTime(new Date(timeStamp2));

        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&

                a.get(Calendar.MONTH) == b.get(Calendar.MONTH) &&

                a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    static long addDays(long fromDate, int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fromDate);

        // Adding to DAY_OF_YEAR rolls over into the next month or year; a negative addDays goes
        // backwards.
        calendar.add(Calendar.DAY_OF_YEAR, addDays);
        return calendar.getTimeInMillis();
    }

    /**
     * Uses the default zone and locale in yyyy-MM-dd, the exact form isToday expects.
     */
    static String getTodayDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 3723456 ms gives milli 456 and 3723 seconds, which toHourMinuteSecond splits into 1h 2m 3s,
     * so the result is [1, 2, 3, 456].
     */
    static int[] toTimeParts(long milliseconds) {
        int milli = (int)(milliseconds % 1000);
        int[] timeParts = toHourMinuteSecond(milliseconds / 1000);
        int[] parts = new int[timeParts.length + 1];
        System.arraycopy(timeParts, 0 , parts, 0, timeParts.length);
        parts[timeParts.length] = milli;
        return parts;
    }

    /**
     * A null time counts as 0 elapsed. Both values are truncated to whole seconds before
     * subtracting, so sub-second parts never carry.
     */
    static long getSecondsSince(Long createTime) {
        if(createTime == null) { return 0; }

        long currentSeconds = System.currentTimeMillis() / 1000;
        long createSeconds = createTime / 1000;
        return currentSeconds - createSeconds;
    }

    /**
     * Hours are not wrapped at 24: 90061 seconds gives 25 hours, 1 minute and 1 second.
     */
    static int[] toHourMinuteSecond(long seconds) {
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        int second = (int) (seconds % 60);
        return new int[] {hour, minute, second };
    }

    /**
     * The string must be exactly yyyy-MM-dd to match, apart from case. A null argument throws
     * NullPointerException.
     */
    static boolean isToday(String dateStr) {
        return dateStr.equalsIgnoreCase(getTodayDate());
    }
}
