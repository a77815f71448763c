/*
 * Checks the shape of the sample plan: thirty days numbered 140901 to 140930 in order, where every
 * session is the default one only on day 15 and has tickets only on days divisible by three.
 */
package elsatro.inc.datepicker.mock;

import static org.junit.Assert.assertEquals;

import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.model.Session;

import org.junit.Test;

import java.util.List;

public class MockUtilsTest {

    @Test public void samplePlanHasThirtyDaysWithDefaultBookableAndSoldOut() {
        List<PlanSession> plan = MockUtils.mockPlanSessions();
        assertEquals(30, plan.size());
        for (int i = 1; i <= 30; i++) {
            PlanSession day = plan.get(i - 1);
            assertEquals(140900 + i, day.getDay());
            for (Session session : day.getSessionList()) {
                assertEquals("default on day " + i, i == 15, session.isDefaultSession());
                assertEquals("tickets on day " + i, i % 3 == 0, session.isHasAvailableTickets());
            }
        }
    }
}
