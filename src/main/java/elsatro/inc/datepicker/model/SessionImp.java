/*
 * Keeps each Session property in its own private field and returns it unchanged; no setter checks
 * or converts its input. A new instance holds Java defaults: zero numbers, false flags and null
 * strings. A session built without setters therefore reports no tickets and not default, which the
 * picker treats as a disabled day.
 */
package elsatro.inc.datepicker.model;

public class SessionImp implements Session {

    private long sessionId;
    private long planId;
    private String currency;
    private String shareUrl;
    private boolean feverCreditAllowed;
    private String label;
    /**
     * Stored as a double as given; no rounding or currency handling happens here.
     */
    private double price;
    /**
     * Kept as the string passed in; nothing here parses it, so any format is accepted.
     */
    private String startsAtIso;
    private String expirationIso;
    /**
     * The interface names the setter setIsGrowth while the getter is isGrowth, so both names must
     * be kept together.
     */
    private boolean isGrowth;
    /**
     * A count held apart from hasAvailableTickets; the two are set independently, and the picker
     * reads only the flag.
     */
    private int availableTickets;
    private boolean defaultSession;
    private boolean hasAvailableTickets;
    private boolean expired;
    private boolean userAttending;
    /**
     * Stored independently of maxNumTickets; both start at 0 in a new session.
     */
    private int minNumTickets;
    private int maxNumTickets;

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public long getPlanId() {
        return planId;
    }

    @Override
    public void setPlanId(long planId) {
        this.planId = planId;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public boolean isFeverCreditAllowed() {
        return feverCreditAllowed;
    }

    @Override
    public void setFeverCreditAllowed(boolean feverCreditAllowed) {
        this.feverCreditAllowed = feverCreditAllowed;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String getStartsAtIso() {
        return startsAtIso;
    }

    @Override
    public void setStartsAtIso(String startsAtIso) {
        this.startsAtIso = startsAtIso;
    }

    @Override
    public String getExpirationIso() {
        return expirationIso;
    }

    @Override
    public void setExpirationIso(String expirationIso) {
        this.expirationIso = expirationIso;
    }

    @Override
    public boolean isGrowth() {
        return isGrowth;
    }

    @Override
    public void setIsGrowth(boolean isGrowth) {
        this.isGrowth = isGrowth;
    }

    @Override
    public int getAvailableTickets() {
        return availableTickets;
    }

    @Override
    public void setAvailableTickets(int availableTickets) {
        this.availableTickets = availableTickets;
    }

    /**
     * DatePickerContainer reads this from a day's first session only, to choose the day selected
     * on load.
     */
    @Override
    public boolean isDefaultSession() {
        return defaultSession;
    }

    @Override
    public void setDefaultSession(boolean defaultSession) {
        this.defaultSession = defaultSession;
    }

    /**
     * DatePickerContainer checks this on each session of a day; one true value is enough to enable
     * the tab and add it to the snap list.
     */
    @Override
    public boolean isHasAvailableTickets() {
        return hasAvailableTickets;
    }

    @Override
    public void setHasAvailableTickets(boolean hasAvailableTickets) {
        this.hasAvailableTickets = hasAvailableTickets;
    }

    @Override
    public boolean isExpired() {
        return expired;
    }

    @Override
    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public boolean isUserAttending() {
        return userAttending;
    }

    @Override
    public void setUserAttending(boolean userAttending) {
        this.userAttending = userAttending;
    }

    @Override
    public int getMinNumTickets() {
        return minNumTickets;
    }

    @Override
    public void setMinNumTickets(int minNumTickets) {
        this.minNumTickets = minNumTickets;
    }

    @Override
    public int getMaxNumTickets() {
        return maxNumTickets;
    }

    @Override
    public void setMaxNumTickets(int maxNumTickets) {
        this.maxNumTickets = maxNumTickets;
    }
}
