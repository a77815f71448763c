/*
 * Callback given the day chosen by default load, tap or scroll snap.
 */
package elsatro.inc.datepicker.model;

public interface OnDateSelectedListener {
    void onDateSelectedListener(PlanSession planSession);
}
