// Stand-in for the analytics service's event store: user properties and events, in order.
package analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    /** Both hold entries as {name, value or params, origin, time}. */
    public final List<Object[]> userProperties = new ArrayList<>();
    public final List<Object[]> events = new ArrayList<>();

    public void setUserProperty(long time, Object value, String origin, String name) {
        userProperties.add(new Object[] {name, value, origin, time});
    }

    public void logEvent(String origin, String name, Bundle params, long time) {
        events.add(new Object[] {name, params, origin, time});
    }
}
