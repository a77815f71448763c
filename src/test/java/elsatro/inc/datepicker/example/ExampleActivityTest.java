/*
 * Starts the example activity under Robolectric and checks what it shows: the picker is the
 * content view, its row has one cell per sample day, and day 15 is selected, current and used as
 * the title.
 */
package elsatro.inc.datepicker.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.ui.DatePickerContainer;
import elsatro.inc.datepicker.ui.TabPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test public void showsSamplePlanWithChosenDateAsTitle() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Runs the work that is due on the main looper within one second of simulated time, so
        // whatever the picker posts during load finishes before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        DatePickerContainer picker = (DatePickerContainer) content.getChildAt(0);
        ViewGroup row = picker.findViewById(R.id.datePickerContainer);

        assertEquals(30, row.getChildCount());
        // Index 14 holds day 15, the sample plan's default day.
        assertTrue(((TabPicker) row.getChildAt(14)).isTabSelected());
        assertEquals(140915, picker.getCurrentPlanSessionSelected().getDay());
        assertEquals("15 Sep", activity.getTitle().toString());
    }
}
