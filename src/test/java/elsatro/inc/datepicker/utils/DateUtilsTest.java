/*
 * Checks that DateUtils turns a yyMMdd number into a short weekday name and a "day month" date,
 * using the default locale's names.
 */
package elsatro.inc.datepicker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

public class DateUtilsTest {

    private Locale saved;

    @Before public void setUp() {
        saved = Locale.getDefault();
        // The default locale is global to the JVM, so it is forced to English for known names and
        // restored after each test.
        Locale.setDefault(Locale.ENGLISH);
    }

    @After public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test public void formatsYyMMddAsWeekDayAndShortDate() {
        assertEquals("Sat", DateUtils.getWeekDay(230415));
        // The long month name is cut to three letters.
        assertEquals("15 Apr", DateUtils.getDate(230415));
        // Names shorter than three characters are kept whole.
        Locale.setDefault(Locale.JAPANESE);
        assertEquals("土", DateUtils.getWeekDay(230415));
        assertEquals("15 4月", DateUtils.getDate(230415));
    }
}
