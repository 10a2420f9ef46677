// Stand-in for the media player's cue resolver.
package y0;

import u2.J_2;

public interface a_2 {
    boolean c(b1.a_2 entry, long time);

    J_2 a(long time);

    long b(long time);

    long g(long time);

    void j(long time);

    void clear();
}
