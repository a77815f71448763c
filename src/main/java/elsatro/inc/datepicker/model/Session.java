/*
 * Describes one session of a plan as plain getter and setter pairs, with SessionImp as the
 * field-backed implementation. The picker code reads only two of them. hasAvailableTickets decides
 * whether a day tab is enabled and can be snapped to. The default flag, read from a day's first
 * session, marks that day selected on load.
 */
package elsatro.inc.datepicker.model;

public interface Session {

    long getSessionId();

    void setSessionId(long sessionId);

    long getPlanId();

    void setPlanId(long planId);

    String getCurrency();

    void setCurrency(String currency);

    String getShareUrl();

    void setShareUrl(String shareUrl);

    boolean isFeverCreditAllowed();

    void setFeverCreditAllowed(boolean feverCreditAllowed);

    String getLabel();

    void setLabel(String label);

    double getPrice();

    void setPrice(double price);

    String getStartsAtIso();

    void setStartsAtIso(String startsAtIso);

    String getExpirationIso();

    void setExpirationIso(String expirationIso);

    boolean isGrowth();

    void setIsGrowth(boolean isGrowth);

    int getAvailableTickets();

    void setAvailableTickets(int availableTickets);

    boolean isDefaultSession();

    void setDefaultSession(boolean defaultSession);

    boolean isHasAvailableTickets();

    void setHasAvailableTickets(boolean hasAvailableTickets);

    boolean isExpired();

    void setExpired(boolean expired);

    boolean isUserAttending();

    void setUserAttending(boolean userAttending);

    int getMinNumTickets();

    void setMinNumTickets(int minNumTickets);

    int getMaxNumTickets();

    void setMaxNumTickets(int maxNumTickets);
}
