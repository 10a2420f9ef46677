// Stand-in for the analytics service's event store: user properties and events, in order.
package p2;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class T0_2 {
    /** Each as {name, value, origin, time}. */
    public final List<Object[]> userProperties = new ArrayList<>();
    /** Each as {name, params, origin, time}. */
    public final List<Object[]> events = new ArrayList<>();

    public void y(long time, Object value, String origin, String name) {
        userProperties.add(new Object[] {name, value, origin, time});
    }

    public void v(String origin, String name, Bundle params, long time) {
        events.add(new Object[] {name, params, origin, time});
    }
}
