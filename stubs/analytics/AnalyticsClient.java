// Stand-in for the analytics client that hands its service to a holder.
package analytics;

public final class AnalyticsClient {
}
