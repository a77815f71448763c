/*
 * Drives a DatePickerContainer inside a plain Robolectric activity and checks how it chooses a
 * day: the preselection on load, taps on cells, drags that clear the choice, and the snap to the
 * nearest day with tickets. assertChosen requires the cell marks, the last listener report, the
 * current day and the scroll offset to agree on one day. The tests take tab(1)'s scroll position
 * as the width of one cell in pixels.
 */
package elsatro.inc.datepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.mock.MockUtils;
import elsatro.inc.datepicker.model.OnDateSelectedListener;
import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.model.PlanSessionImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatePickerContainerTest {

    /**
     * Holds every listener call in order. It is never cleared, so checks read only its size or its
     * last entry.
     */
    private final List<PlanSession> reported = new ArrayList<>();
    private Activity activity;
    private DatePickerContainer picker;
    private List<PlanSession> plan;

    /**
     * Attaches the picker with setContentView before calling load, and sets the listener first so
     * the selection made on load is recorded. Calling show again replaces activity and picker but
     * keeps reported.
     */
    private void show(List<PlanSession> plan) {
        this.plan = plan;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new DatePickerContainer(activity);
        picker.addItems(plan);
        picker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override public void onDateSelectedListener(PlanSession planSession) {
                reported.add(planSession);
            }
        });
        activity.setContentView(picker);
        picker.load();
        settle();
    }

    private static void settle() {
        // Runs everything due on the main looper within two seconds of simulated time, so the
        // picker's posted work finishes before state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Eight days from 140901; the given indexes have tickets, the others are sold out. */
    private static List<PlanSession> plan(int... bookable) {
        List<PlanSession> plan = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            PlanSession day = new PlanSessionImp();
            day.setDay(140901 + i);
            day.setSession(MockUtils.getDisableSession());
            plan.add(day);
        }
        // A repeated index just gets the bookable sessions again; an index of 8 or more throws.
        for (int i : bookable) {
            plan.get(i).setSession(MockUtils.getSession());
        }
        return plan;
    }

    private TabPicker tab(int index) {
        return (TabPicker) ((ViewGroup) picker.findViewById(R.id.datePickerContainer)).getChildAt(index);
    }

    private CustomHorizontalScrollView scrollView() {
        return picker.findViewById(R.id.scrollView);
    }

    private int markerColor() {
        return ((ColorDrawable) picker.findViewById(R.id.pickerSelected).getBackground()).getColor();
    }

    /** The one chosen day: the only selected cell, reported last, current and under the marker. */
    private void assertChosen(int index) {
        for (int i = 0; i < plan.size(); i++) {
            assertEquals("selected " + i, i == index, tab(i).isTabSelected());
        }
        assertSame(plan.get(index), reported.get(reported.size() - 1));
        assertSame(plan.get(index), picker.getCurrentPlanSessionSelected());
        assertEquals(tab(index).getScrollPosition(), scrollView().getScrollX());
    }

    private static void touch(View view, int action, long downTime, long time, float x) {
        // Builds a single-pointer event at height 10; it is recycled after dispatch because obtain
        // takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Sends down and up at the same point 50 ms apart straight to the cell, not through the
        // scroll view.
        touch(view, MotionEvent.ACTION_DOWN, now, now, 10);
        touch(view, MotionEvent.ACTION_UP, now, now + 50, 10);
        settle();
    }

    @Test public void loadShowsOneCellPerDayAndPreselectsDefaultDay() {
        show(MockUtils.mockPlanSessions());
        ViewGroup row = picker.findViewById(R.id.datePickerContainer);
        assertEquals(30, row.getChildCount());
        for (int i = 0; i < 30; i++) {
            // Each cell carries the plan's own object, and only days divisible by three (indexes
            // 2, 5, 8 and so on) are enabled.
            assertSame(plan.get(i), tab(i).getPlanSession());
            assertEquals("enabled " + i, (i + 1) % 3 == 0, tab(i).isEnabled());
        }
        // Index 0 is day 140901, shown as "Mon" and "1 Sep"; its date text is disabled because
        // that day is sold out.
        assertEquals("Mon", ((TextView) tab(0).findViewById(R.id.day)).getText().toString());
        assertEquals("1 Sep", ((TextView) tab(0).findViewById(R.id.date)).getText().toString());
        assertFalse(tab(0).findViewById(R.id.date).isEnabled());

        assertEquals(1, reported.size());
        assertChosen(14);
    }

    @Test public void tapPicksBookableDayAndIgnoresSoldOutDay() {
        show(MockUtils.mockPlanSessions());
        // Sets the marker to the disabled color first, so the later check proves that the tap
        // turned it green.
        picker.findViewById(R.id.pickerSelected).setBackgroundResource(R.color.disable_tab);

        tap(tab(5));
        assertChosen(5);
        assertEquals(activity.getColor(R.color.green_light), markerColor());

        // Index 6 is day 7, which has no tickets: the count stays at the load report plus the tap
        // on index 5, and index 5 stays chosen.
        tap(tab(6));
        assertEquals(2, reported.size());
        assertChosen(5);
    }

    @Test public void dragClearsSelectionThenSnapsToNearestBookableDay() {
        show(MockUtils.mockPlanSessions());
        CustomHorizontalScrollView scrollView = scrollView();
        int cell = tab(1).getScrollPosition();
        long now = SystemClock.uptimeMillis();
        touch(scrollView, MotionEvent.ACTION_DOWN, now, now, 300);
        // The first move past the touch slop only starts the drag; the second one scrolls.
        touch(scrollView, MotionEvent.ACTION_MOVE, now, now + 50, 280);
        // Starting 14 cells in, the row scrolls 2.7 cells further, to 16.7 cells.
        touch(scrollView, MotionEvent.ACTION_MOVE, now, now + 100, 280 - 2.7f * cell);

        for (int i = 0; i < 30; i++) {
            assertFalse(tab(i).isTabSelected());
        }
        assertEquals(activity.getColor(R.color.disable_tab), markerColor());
        // Day 15 is at 14 cells; the row now rests between day 17 and day 18, nearer day 18.
        assertTrue(scrollView.getScrollX() > 16.5 * cell);
        assertTrue(scrollView.getScrollX() < 17 * cell);

        // The finger rests before it lifts, so the row does not fling.
        touch(scrollView, MotionEvent.ACTION_MOVE, now, now + 400, 280 - 2.7f * cell);
        touch(scrollView, MotionEvent.ACTION_MOVE, now, now + 450, 280 - 2.7f * cell);
        // The snap picks index 17, 0.3 cells away, over index 14, which is 2.7 cells back.
        touch(scrollView, MotionEvent.ACTION_UP, now, now + 500, 280 - 2.7f * cell);
        settle();
        assertChosen(17);
        assertEquals(activity.getColor(R.color.green_light), markerColor());
    }

    private void snapFrom(int scrollX, int expected) {
        scrollView().scrollTo(scrollX, 0);
        // Calls the stop handler directly after scrollTo, so each case snaps from exactly scrollX.
        picker.onScrollStoppedListener();
        settle();
        assertChosen(expected);
    }

    @Test public void snapChoosesNearestBookableDay() {
        show(plan(2, 4, 6));
        int cell = tab(1).getScrollPosition();
        // With indexes 2, 4 and 6 bookable: a quarter cell past 2 gives 2, a quarter cell either
        // side of 4 gives 4, seven cells gives 6, and 0 skips the sold-out indexes 0 and 1 to
        // reach 2.
        snapFrom(2 * cell + cell / 4, 2);
        snapFrom(4 * cell - cell / 4, 4);
        snapFrom(4 * cell + cell / 4, 4);
        snapFrom(7 * cell, 6);
        snapFrom(0, 2);

        show(plan(5));
        // With index 5 as the only bookable day, a snap from 10 px still lands there, five cells
        // away.
        snapFrom(10, 5);
    }
}
