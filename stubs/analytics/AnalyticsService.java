// Stand-in for the analytics service: it keeps what it is told so that callers can read it back.
package analytics;

public final class AnalyticsService {
    public Preferences prefs = new Preferences();
    public Logger logger = new Logger("Analytics");
    public EventLogger events = new EventLogger();
    public boolean collectionEnabled = true;
    private final SessionEnd sessionEnd = new SessionEnd();

    public boolean isEnabled() {
        return collectionEnabled;
    }

    public SessionEnd sessionEnd() {
        return sessionEnd;
    }

    public static void checkCreated(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Told that the timed-out session is over. */
    public static final class SessionEnd {
        public int endedSessions;

        public void record() {
            endedSessions++;
        }
    }
}
