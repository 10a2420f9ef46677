/*
 * Plain JUnit tests for TypedHolder in its media roles: building and parsing RTSP request headers,
 * keeping a time-ordered cue list that answers position queries, and acting as loader callback for
 * RTSP data loads. The cue tests trace one small timeline of three cues through every query, so
 * each expected value follows from the start and end times set at the top.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.rtsp.RtpDataLoadable;
import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MediaTest {
    /**
     * Long.MIN_VALUE + 1, the value CuesWithTiming treats as an unset time.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void rtspHeadersAreNormalizedAndParsed() {
        // Headers keep insertion order and each maps to a builder of values, so adding cseq turns
        // the name into CSeq, trims " 6 " and appends it after 5.
        TypedHolder request = new TypedHolder("agent", 5, "abc");
        Map headers = (Map) ((TypedHolder) request.data).data;
        assertEquals(List.of("User-Agent", "CSeq", "Session"), new ArrayList<>(headers.keySet()));
        assertEquals(List.of("agent"), values(headers, "User-Agent"));
        request.addHeader("cseq", " 6 ");
        assertEquals(List.of("5", "6"), values(headers, "CSeq"));
        // A line is split at its first colon only, so the value keeps its second colon; a line
        // with no colon adds nothing, which leaves four headers.
        request.parseHeaders(List.of("Content-Type: text/x: y", "no colon here"));
        assertEquals(List.of("text/x: y"), values(headers, "Content-Type"));
        assertEquals(4, headers.size());
        // A null session id leaves out the Session header.
        TypedHolder noSession = new TypedHolder("agent", 5, null);
        assertFalse(((Map) ((TypedHolder) noSession.data).data).containsKey("Session"));
    }

    /**
     * build() turns a header's builder into the list of its values.
     */
    private static Object values(Map headers, String name) {
        return ((ImmutableCollection.Builder) headers.get(name)).build();
    }

    @Test
    public void cueListKeepsOrderAndAnswersQueries() {
        TypedHolder cues = new TypedHolder(12);
        CuesWithTiming late = new CuesWithTiming(ImmutableList.of("late"), 10, UNSET);
        CuesWithTiming early = new CuesWithTiming(ImmutableList.of("early"), 0, 5);
        CuesWithTiming tie = new CuesWithTiming(ImmutableList.of("tie"), 10, 20);
        // True is expected only for late, which shows at its position 12; early has ended by 12,
        // and tie starts after position 9.
        assertTrue(cues.addCues(late, 12));
        assertFalse(cues.addCues(early, 12));
        assertFalse(cues.addCues(tie, 9));
        // Cues sort by start time, and tie, which starts at 10 like late, goes after it.
        assertEquals(List.of(early, late, tie), cues.data);
        // At 12 both late and tie cover the time and the later-sorted tie wins; at 5 early has
        // just ended, since the end is exclusive, and late has not begun.
        assertSame(tie.cues, cues.getCuesAtTimeUs(12));
        assertEquals(List.of(), cues.getCuesAtTimeUs(5));
        // The next change after 3 is early's end 5, after 6 the start 10 and after 15 tie's end
        // 20; after 25 there is none, given as Long.MIN_VALUE, while the previous change before
        // any cue is UNSET.
        assertEquals(5, cues.getNextCueChangeTimeUs(3));
        assertEquals(10, cues.getNextCueChangeTimeUs(6));
        assertEquals(20, cues.getNextCueChangeTimeUs(15));
        assertEquals(Long.MIN_VALUE, cues.getNextCueChangeTimeUs(25));
        assertEquals(5, cues.getPreviousCueChangeTimeUs(7));
        assertEquals(20, cues.getPreviousCueChangeTimeUs(25));
        assertEquals(UNSET, cues.getPreviousCueChangeTimeUs(-1));
        // Discarding before 12 drops early, which has ended, and late, which tie's later start
        // hides.
        cues.discardCuesBeforeTimeUs(12);
        assertEquals(List.of(tie), cues.data);
        cues.clear();
        assertEquals(Long.MIN_VALUE, cues.getNextCueChangeTimeUs(0));
    }

    @Test
    public void cueIsHiddenByLaterStartAndNeedsAStart() {
        TypedHolder cues = new TypedHolder(12);
        // A second open-ended cue starting at 0 is hidden by the one at 10, so it changes nothing
        // shown at 12; a cue with an unset start is rejected.
        assertTrue(cues.addCues(new CuesWithTiming(ImmutableList.of(), 10, UNSET), 12));
        assertFalse(cues.addCues(new CuesWithTiming(ImmutableList.of(), 0, UNSET), 12));
        assertThrows(IllegalArgumentException.class,
                () -> cues.addCues(new CuesWithTiming(ImmutableList.of(), UNSET, 5), 0));
    }

    @Test
    public void loaderCallbacksOfRtspLoads() {
        RtspMediaPeriod period = new RtspMediaPeriod();
        // Completed and canceled loads must not throw, and a load error must not be retried either
        // before or after the period is prepared.
        TypedHolder callback = new TypedHolder(period, 0);
        RtpDataLoadable load = new RtpDataLoadable();
        callback.onLoadCompleted(load, 1, 2);
        callback.onLoadCanceled(load, 1, 2, true);
        IOException error = new IOException("lost");
        assertSame(Loader.DONT_RETRY, callback.onLoadError(load, 1, 2, error, 1));
        period.prepared = true;
        assertSame(Loader.DONT_RETRY, callback.onLoadError(load, 1, 2, error, 2));
    }
}
