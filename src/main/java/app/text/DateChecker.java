/*
 * Decides whether a date string, parsed with the caller's format, lies at least 30 whole days
 * before now.
 */
package app.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DateChecker {
    public static boolean isOlderThan30Days(String date,SimpleDateFormat simpleDateFormat){
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        long dayMillis;
        try {
            calendar.setTime(simpleDateFormat.parse(date));
            dayMillis = TimeUnit.DAYS.toMillis(1L);
            millis -= calendar.getTimeInMillis();
            // Integer division truncates: 29 days 23 hours gives 29 and false. Dates in the future
            // give a negative count and false.
            return millis/dayMillis >= 30;
        }catch (ParseException e){
            Timber.e(e);
            return false;
        }
    }
}
