// Stand-in for the analytics service's logger.
package p2;

import android.util.Log;

public final class V_2 {
    private final String tag;
    public final DebugWriter A = new DebugWriter();

    public V_2(String tag) {
        this.tag = tag;
    }

    public String x() {
        return tag;
    }

    /** Writes at debug level under the logger's tag. */
    public final class DebugWriter {
        public void a(String message) {
            Log.d(tag, message);
        }

        public void b(Object value, String message) {
            Log.d(tag, message + ": " + value);
        }
    }
}
