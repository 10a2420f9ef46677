package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;
import java.util.EnumMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import p2.A0_2;
import p2.h_2;
import p2.p0_2;
import p2.v1_2;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static final long TIMEOUT = 30 * 60 * 1000L;
    private final p0_2 service = new p0_2();
    private final TypedHolder sessions = new TypedHolder(new v1_2(service));

    @Test
    public void consentSettingsEncodeAndMapCodes() {
        TypedHolder consent = new TypedHolder(3);
        consent.setValue(A0_2.ANALYTICS_STORAGE, h_2.API);
        assertEquals("1" + h_2.UNSET.a + h_2.API.a + h_2.UNSET.a + h_2.UNSET.a, consent.toString());
        int[] codes = {-30, -20, 0, -10, 30, 7};
        h_2[] sources = {h_2.TCF, h_2.API, h_2.API, h_2.MANIFEST, h_2.INITIALIZATION, h_2.UNSET};
        for (int i = 0; i < codes.length; i++) {
            consent.setStatusFor(A0_2.AD_STORAGE, codes[i]);
            assertEquals(sources[i], ((EnumMap) consent.data).get(A0_2.AD_STORAGE));
        }
        EnumMap<A0_2, h_2> given = new EnumMap<>(A0_2.class);
        given.put(A0_2.AD_USER_DATA, h_2.TCF);
        TypedHolder copy = new TypedHolder(given);
        given.put(A0_2.AD_USER_DATA, h_2.API);
        assertEquals("1" + h_2.UNSET.a + h_2.UNSET.a + h_2.TCF.a + h_2.UNSET.a, copy.toString());
    }

    @Test
    public void debugLoggingFollowsTheServiceTag() {
        TypedHolder holder = new TypedHolder(new h3.e_2(), service);
        assertFalse(holder.isLoggable());
        ShadowLog.setLoggable(service.f.x(), Log.DEBUG);
        assertTrue(holder.isLoggable());
    }

    @Test
    public void startSessionRecordsTheSession() {
        service.e.y.b(true);
        sessions.startSession(123456789);
        Object[] property = service.z.userProperties.get(0);
        assertEquals(List.of("_sid", 123456L), List.of(property[0], property[1]));
        assertEquals(1, service.z.events.size());
        assertEquals("_s", service.z.events.get(0)[0]);
        assertEquals(123456, ((Bundle) service.z.events.get(0)[1]).getLong("_sid"));
        assertEquals(123456789, service.e.C.value);
        assertEquals(123456, service.e.D.value);
        assertFalse(service.e.y.a());

        service.e.I.value = "install";
        sessions.startSession(123456789);
        Object[] referrer = service.z.events.get(2);
        assertEquals("_ssr", referrer[0]);
        assertEquals("install", ((Bundle) referrer[1]).getString("_ffr"));

        service.collectionEnabled = false;
        sessions.startSession(999999999);
        assertEquals(3, service.z.events.size());
        assertEquals(123456789, service.e.C.value);
    }

    @Test
    public void updateSessionStartsOneOnlyAfterTheTimeout() {
        service.e.C.h(1000);
        sessions.updateSession(1000 + TIMEOUT);
        assertEquals(0, service.z.events.size());
        assertEquals(1000 + TIMEOUT, service.e.C.value);
        sessions.updateSession(2001 + 2 * TIMEOUT);
        assertEquals(1, service.q().endedSessions);
        assertEquals(1, service.z.events.size());
        assertEquals((2001 + 2 * TIMEOUT) / 1000, service.e.D.value);
    }

    @Test
    public void detectForegroundStartsASessionAfterTheTimeout() {
        service.e.C.h(System.currentTimeMillis());
        sessions.detectForeground();
        assertEquals(0, service.z.events.size());
        service.e.C.h(System.currentTimeMillis() - TIMEOUT - 1);
        sessions.detectForeground();
        assertEquals("_s", service.z.events.get(0)[0]);
        assertFalse(service.e.y.a());
    }
}
