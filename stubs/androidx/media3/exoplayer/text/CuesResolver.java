// Stand-in for the media player's cue resolver.
package androidx.media3.exoplayer.text;

import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.collect.ImmutableList;

public interface CuesResolver {
    boolean addCues(CuesWithTiming cues, long currentPositionUs);

    ImmutableList getCuesAtTimeUs(long timeUs);

    long getNextCueChangeTimeUs(long timeUs);

    long getPreviousCueChangeTimeUs(long timeUs);

    void discardCuesBeforeTimeUs(long timeUs);

    void clear();
}
