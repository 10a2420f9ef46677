package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import b1.a_2;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MediaTest {
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void rtspHeadersAreNormalizedAndParsed() {
        TypedHolder request = new TypedHolder("agent", 5, "abc");
        Map headers = (Map) ((TypedHolder) request.data).data;
        assertEquals(List.of("User-Agent", "CSeq", "Session"), new ArrayList<>(headers.keySet()));
        assertEquals(List.of("agent"), values(headers, "User-Agent"));
        request.addHeader("cseq", " 6 ");
        assertEquals(List.of("5", "6"), values(headers, "CSeq"));
        request.parseHeaders(List.of("Content-Type: text/x: y", "no colon here"));
        assertEquals(List.of("text/x: y"), values(headers, "Content-Type"));
        assertEquals(4, headers.size());
        TypedHolder noSession = new TypedHolder("agent", 5, null);
        assertFalse(((Map) ((TypedHolder) noSession.data).data).containsKey("Session"));
    }

    private static Object values(Map headers, String name) {
        return ((ImmutableCollection.Builder) headers.get(name)).build();
    }

    @Test
    public void cueListKeepsOrderAndAnswersQueries() {
        TypedHolder cues = new TypedHolder(12);
        a_2 late = new a_2(ImmutableList.of("late"), 10, UNSET);
        a_2 early = new a_2(ImmutableList.of("early"), 0, 5);
        a_2 tie = new a_2(ImmutableList.of("tie"), 10, 20);
        assertTrue(cues.c(late, 12));
        assertFalse(cues.c(early, 12));
        assertFalse(cues.c(tie, 9));
        assertEquals(List.of(early, late, tie), cues.data);
        assertSame(tie.a, cues.a(12));
        assertEquals(List.of(), cues.a(5));
        assertEquals(5, cues.b(3));
        assertEquals(10, cues.b(6));
        assertEquals(20, cues.b(15));
        assertEquals(Long.MIN_VALUE, cues.b(25));
        assertEquals(5, cues.g(7));
        assertEquals(20, cues.g(25));
        assertEquals(UNSET, cues.g(-1));
        cues.j(12);
        assertEquals(List.of(tie), cues.data);
        cues.clear();
        assertEquals(Long.MIN_VALUE, cues.b(0));
    }

    @Test
    public void cueIsHiddenByLaterStartAndNeedsAStart() {
        TypedHolder cues = new TypedHolder(12);
        assertTrue(cues.c(new a_2(ImmutableList.of(), 10, UNSET), 12));
        assertFalse(cues.c(new a_2(ImmutableList.of(), 0, UNSET), 12));
        assertThrows(IllegalArgumentException.class,
                () -> cues.c(new a_2(ImmutableList.of(), UNSET, 5), 0));
    }

    @Test
    public void loaderCallbacksOfRtspLoads() {
        s0.y_2 period = new s0.y_2();
        TypedHolder callback = new TypedHolder(period, 0);
        s0.w load = new s0.w();
        callback.e(load, 1, 2);
        callback.k(load, 1, 2, true);
        IOException error = new IOException("lost");
        assertSame(A0.r_2.e, callback.u(load, 1, 2, error, 1));
        period.f = true;
        assertSame(A0.r_2.e, callback.u(load, 1, 2, error, 2));
    }
}
