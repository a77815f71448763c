/*
 * One picker day: an int day value and its session list.
 */
package elsatro.inc.datepicker.model;

import java.util.List;

public interface PlanSession {

    int getDay();

    void setDay(int day);

    List<Session> getSessionList();

    void setSession(List<Session> sessionList);
}
