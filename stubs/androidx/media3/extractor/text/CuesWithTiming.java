// Stand-in for the media player's cues with their timing; -9223372036854775807L is unset.
package androidx.media3.extractor.text;

import com.google.common.collect.ImmutableList;

public final class CuesWithTiming {
    public final ImmutableList cues;
    public final long startTimeUs;
    public final long endTimeUs;

    /**
     * Takes an end time; media3's constructor takes a duration and derives endTimeUs.
     */
    public CuesWithTiming(ImmutableList cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
