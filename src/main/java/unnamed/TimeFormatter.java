package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date with a SimpleDateFormat pattern in the device's time zone.
 */
public class TimeFormatter {
    private static final TimeFormatter instance = new TimeFormatter();

    public static TimeFormatter get() {
        return instance;
    }

    public String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
