package http;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * A calendar in the default time zone set to the given epoch milliseconds.
     */
    public static Calendar toCalendar(long epochMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochMillis);
        return calendar;
    }
}
