// Stand-in for the analytics service's stored values.
package analytics;

public final class Preferences {
    public final LongValue lastActivityTime = new LongValue();
    public final LongValue sessionId = new LongValue();
    public final FlagValue sessionPending = new FlagValue();
    public final TextValue referrer = new TextValue();
    public long sessionTimeoutMillis = 30 * 60 * 1000L;

    /** Whether more than the session timeout has passed since the last activity time. */
    public boolean hasTimedOut(long time) {
        return time - lastActivityTime.value > sessionTimeoutMillis;
    }

    public static final class LongValue {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class FlagValue {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static final class TextValue {
        public String value;

        public String get() {
            return value;
        }
    }
}
