// Stand-in for the analytics library's session tracker.
package p2;

public final class v1_2 {
    public final p0_2 a;

    public v1_2(p0_2 service) {
        this.a = service;
    }

    /** Checks that the tracker has its service. */
    public void n() {
        if (a == null) {
            throw new IllegalStateException("No analytics service");
        }
    }

    /** Checks that the service has its stored values. */
    public void r() {
        p0_2.j(a.e);
    }
}
