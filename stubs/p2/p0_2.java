// Stand-in for the analytics service: it keeps what it is told so that callers can read it back.
package p2;

public final class p0_2 {
    public d0_2 e = new d0_2();
    public V_2 f = new V_2("Analytics");
    public T0_2 z = new T0_2();
    public boolean collectionEnabled = true;
    private final SessionEnd sessionEnd = new SessionEnd();

    public boolean a() {
        return collectionEnabled;
    }

    public SessionEnd q() {
        return sessionEnd;
    }

    public static void j(d0_2 part) {
        check(part);
    }

    public static void k(T0_2 part) {
        check(part);
    }

    public static void l(V_2 part) {
        check(part);
    }

    private static void check(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Told that the timed-out session is over. */
    public static final class SessionEnd {
        public int endedSessions;

        public void s() {
            endedSessions++;
        }
    }
}
