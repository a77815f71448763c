/*
 * Shows the sample thirty-day plan in a date picker built in code, and titles the screen with the
 * date of whichever day the picker reports. onCreate fills the picker and registers this activity
 * as its listener before calling load. load then preselects the default day and reports it, so the
 * title starts as that day's date.
 */
package elsatro.inc.datepicker.example;

import android.app.Activity;
import android.os.Bundle;

import elsatro.inc.datepicker.mock.MockUtils;
import elsatro.inc.datepicker.model.OnDateSelectedListener;
import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.ui.DatePickerContainer;
import elsatro.inc.datepicker.utils.DateUtils;

/**
 * Shows the sample plan in the picker, with the chosen day's date as the title.
 */
public class ExampleActivity extends Activity implements OnDateSelectedListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatePickerContainer datePicker = new DatePickerContainer(this);
        datePicker.addItems(MockUtils.mockPlanSessions());
        datePicker.setOnDateSelectedListener(this);
        datePicker.load();
        setContentView(datePicker);
    }

    @Override public void onDateSelectedListener(PlanSession planSession) {
        // Days are yyMMdd numbers, so day 140915 gives the title "15 Sep".
        setTitle(DateUtils.getDate(planSession.getDay()));
    }
}
