package elsatro.inc.datepicker.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Short weekday name cut to at most three characters, e.g. "Sat" for 230415 in an English
     * locale.
     */
    public static String getWeekDay(int inputDate) {
        Calendar cal = convertDate(inputDate);
        String dayWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        return dayWeek.substring(0, Math.min(3, dayWeek.length()));
    }

    /**
     * Formats a yyMMdd number as day and month name cut to at most three characters, e.g. 230415
     * gives "15 Apr" in an English locale.
     */
    public static String getDate(int inputDate) {
        Calendar cal = convertDate(inputDate);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        return String.valueOf(day) + " " + month.substring(0, Math.min(3, month.length()));
    }

    // Parses a yyMMdd number; on failure the current date is returned.
    private static Calendar convertDate(int inputDate) {
        // Two-digit "yy" years resolve relative to the current date.
        DateFormat df = new SimpleDateFormat("yyMMdd");
        Calendar cal = Calendar.getInstance();
        try {
            Date date = df.parse(String.valueOf(inputDate));
            cal.setTime(date);
            cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }
}
