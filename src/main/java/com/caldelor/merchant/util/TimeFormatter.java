/*
 * Turns an epoch-millisecond time into a short Chinese label by comparing it with midnight
 * boundaries in the default time zone. A single Calendar is moved back from today's midnight to
 * yesterday's, and then six days further. The first boundary the target is not before decides the
 * format, and non-positive input returns null.
 */
package com.caldelor.merchant.util;

import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {


    public static String formatTime(long millis) {
        String timeStr = null;
        // Zero or negative millis skip all formatting, so null is returned.
        if (millis > 0) {
            String hour, minute;
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTimeInMillis(millis);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            //今天
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Times at or after today's midnight show only HH:mm, and this includes times later
            // than now.
            if (targetCalendar.getTimeInMillis() >= calendar.getTimeInMillis()) {
                hour = padTwoDigits(targetCalendar.get(Calendar.HOUR_OF_DAY));
                minute = padTwoDigits(targetCalendar.get(Calendar.MINUTE));
                timeStr = hour + ":" + minute;
            } else {
                //昨天
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                // Times from yesterday's midnight up to today's midnight get the "yesterday"
                // prefix before HH:mm.
                if (targetCalendar.getTimeInMillis() >= calendar.getTimeInMillis()) {
                    hour = padTwoDigits(targetCalendar.get(Calendar.HOUR_OF_DAY));
                    minute = padTwoDigits(targetCalendar.get(Calendar.MINUTE));
                    timeStr = "昨天" + hour + ":" + minute;
                } else {
                    //一周内
                    calendar.add(Calendar.DAY_OF_MONTH, -6);
                    if (targetCalendar.getTimeInMillis() >= calendar.getTimeInMillis()) {
                        hour = padTwoDigits(targetCalendar.get(Calendar.HOUR_OF_DAY));
                        minute = padTwoDigits(targetCalendar.get(Calendar.MINUTE));
                        String weekDay = getWeekdayName(targetCalendar.get(Calendar.DAY_OF_WEEK));
                        timeStr = weekDay + hour + ":" + minute;
                    } else {
                        //一周外
                        String year = String.valueOf(targetCalendar.get(Calendar.YEAR));
                        // Calendar.MONTH counts from zero, so one is added; for example, MONTH 2
                        // becomes "03".
                        String month = padTwoDigits(targetCalendar.get(Calendar.MONTH) + 1);
                        String day = padTwoDigits(targetCalendar.get(Calendar.DAY_OF_MONTH));
                        hour = padTwoDigits(targetCalendar.get(Calendar.HOUR_OF_DAY));
                        minute = padTwoDigits(targetCalendar.get(Calendar.MINUTE));
                        timeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                    }
                }
            }
        }
        return timeStr;
    }

    private static String padTwoDigits(int number) {
        // Pads 0 to 9 with a leading zero, so 7 gives "07" and 12 stays "12".
        return (number < 10) ? "0" + number : String.valueOf(number);
    }

    private static String getWeekdayName(int dayOfWeek) {
        String weekDay = null;
        // Covers Calendar.SUNDAY through SATURDAY; any other value leaves weekDay null.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                weekDay = "周日";
                break;
            case Calendar.MONDAY:
                weekDay = "周一";
                break;
            case Calendar.TUESDAY:
                weekDay = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekDay = "周三";
                break;
            case Calendar.THURSDAY:
                weekDay = "周四";
                break;
            case Calendar.FRIDAY:
                weekDay = "周五";
                break;
            case Calendar.SATURDAY:
                weekDay = "周六";
                break;
        }
        return weekDay;
    }
}
