// Stand-in for the analytics library's session tracker.
package analytics;

public final class SessionTracker {
    public final AnalyticsService service;

    public SessionTracker(AnalyticsService service) {
        this.service = service;
    }

    /** Checks that the tracker has its service. */
    public void checkService() {
        if (service == null) {
            throw new IllegalStateException("No analytics service");
        }
    }

    /** Checks that the service has its stored values. */
    public void checkPrefs() {
        AnalyticsService.checkCreated(service.prefs);
    }
}
