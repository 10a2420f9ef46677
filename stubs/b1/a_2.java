// Stand-in for the media player's cues with their timing; -9223372036854775807L is unset.
package b1;

import com.google.common.collect.ImmutableList;

public final class a_2 {
    public final ImmutableList a;
    public final long b;
    public final long d;

    public a_2(ImmutableList cues, long startTime, long endTime) {
        this.a = cues;
        this.b = startTime;
        this.d = endTime;
    }
}
