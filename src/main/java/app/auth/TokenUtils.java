package app.auth;

import http.DateUtils;

import java.util.Calendar;

public abstract class TokenUtils {
   // True when the epoch-seconds timestamp lies more than 72 hours ahead of now.
   public static final boolean isExpired(long timestamp) {
      // Seconds become milliseconds first: 1,700 becomes 1,700,000.
      Calendar tokenCal = DateUtils.toCalendar(timestamp * 1000L);
      Calendar now = Calendar.getInstance();
      // Field 11 is Calendar.HOUR_OF_DAY, so this moves now 72 hours ahead.
      now.add(11, 72);
      return tokenCal.after(now);
   }
}
