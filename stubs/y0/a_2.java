// Stand-in for the media player's cue resolver.
package y0;

import com.google.common.collect.ImmutableList;

public interface a_2 {
    boolean c(b1.a_2 entry, long time);

    ImmutableList a(long time);

    long b(long time);

    long g(long time);

    void j(long time);

    void clear();
}
