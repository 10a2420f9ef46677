// Stand-in for the analytics service's logger.
package analytics;

import android.util.Log;

public final class Logger {
    private final String tag;
    public final DebugWriter debug = new DebugWriter();

    public Logger(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** Writes at debug level under the logger's tag. */
    public final class DebugWriter {
        public void log(String message) {
            Log.d(tag, message);
        }

        public void log(Object value, String message) {
            Log.d(tag, message + ": " + value);
        }
    }
}
