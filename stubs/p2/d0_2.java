// Stand-in for the analytics service's stored values.
package p2;

public final class d0_2 {
    public final LongValue C = new LongValue();
    public final LongValue D = new LongValue();
    public final FlagValue y = new FlagValue();
    public final TextValue I = new TextValue();
    public long sessionTimeoutMillis = 30 * 60 * 1000L;

    /** Whether more than the session timeout has passed since the last activity time. */
    public boolean x(long time) {
        return time - C.value > sessionTimeoutMillis;
    }

    public static final class LongValue {
        public long value;

        public void h(long value) {
            this.value = value;
        }
    }

    public static final class FlagValue {
        private boolean value;

        public boolean a() {
            return value;
        }

        public void b(boolean value) {
            this.value = value;
        }
    }

    public static final class TextValue {
        public String value;

        public String c() {
            return value;
        }
    }
}
