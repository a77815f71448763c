/*
 * Stores a yyMMdd day number and a session list exactly as they are set; the day is 0 and the list
 * is null until set.
 */
package elsatro.inc.datepicker.model;

import java.util.List;

/**
 * Plain mutable holder of one plan day and its sessions.
 */
public class PlanSessionImp implements PlanSession {

    private int day;
    private List<Session> sessionList;

    @Override
    public int getDay() {
        return day;
    }

    @Override
    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public List<Session> getSessionList() {
        return sessionList;
    }

    @Override
    public void setSession(List<Session> sessionList) {
        // Keeps the caller's list itself rather than a copy.
        this.sessionList = sessionList;
    }
}
