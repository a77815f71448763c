/*
 * Builds a fixed list of thirty PlanSession objects for driving the picker, each holding a
 * two-element session list from one of three builders. mockPlanSessions picks the builder from the
 * loop index. Each builder makes new SessionImp objects on every call, so no session list is
 * shared between days. Only the ticket and default flags are set; every other session field keeps
 * its default.
 */
package elsatro.inc.datepicker.mock;

import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.model.PlanSessionImp;
import elsatro.inc.datepicker.model.Session;
import elsatro.inc.datepicker.model.SessionImp;

import java.util.ArrayList;
import java.util.List;

public class MockUtils {

    /**
     * The loop runs i = 1 to 30, so day values go from 140901 to 140930. The i == 15 test comes
     * first, so day 15 gets the default list even though it is a multiple of 3. Example: i = 6
     * gets getSession and i = 7 gets getDisableSession.
     */
    public static List<PlanSession> mockPlanSessions() {
        List<PlanSession> planSessionImpList = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            PlanSession planSession = new PlanSessionImp();
            planSession.setDay(140900 + i);
            if (i == 15) {
                planSession.setSession(getDefaultSession());
            } else if (i % 3 == 0) {
                planSession.setSession(getSession());
            } else {
                planSession.setSession(getDisableSession());
            }
            planSessionImpList.add(planSession);
        }
        return planSessionImpList;
    }

    /**
     * Both sessions have tickets and neither is default, so the container enables the day and adds
     * it to its snap list.
     */
    public static List<Session> getSession() {
        List<Session> sessionList = new ArrayList<>();
        Session session = new SessionImp();
        session.setHasAvailableTickets(true);
        session.setDefaultSession(false);
        sessionList.add(session);
        Session session2 = new SessionImp();
        session2.setHasAvailableTickets(true);
        session2.setDefaultSession(false);
        sessionList.add(session2);
        return sessionList;
    }

    /**
     * The container reads only the first session's default flag, so this day is marked selected on
     * load.
     */
    public static List<Session> getDefaultSession() {
        List<Session> sessionList = new ArrayList<>();
        Session session = new SessionImp();
        session.setHasAvailableTickets(true);
        session.setDefaultSession(true);
        sessionList.add(session);
        Session session2 = new SessionImp();
        session2.setHasAvailableTickets(true);
        session2.setDefaultSession(true);
        sessionList.add(session2);
        return sessionList;
    }

    /**
     * Neither session has tickets, so the container disables the day and leaves it out of
     * snapping.
     */
    public static List<Session> getDisableSession() {
        List<Session> sessionList = new ArrayList<>();
        Session session = new SessionImp();
        session.setHasAvailableTickets(false);
        session.setDefaultSession(false);
        sessionList.add(session);
        Session session2 = new SessionImp();
        session2.setHasAvailableTickets(false);
        session2.setDefaultSession(false);
        sessionList.add(session2);
        return sessionList;
    }
}
