/*
 * Robolectric tests that pin down what TypedHolder does when it wraps analytics objects: encoding
 * consent settings, mapping numeric status codes to consent sources, reporting whether debug
 * logging is on, and starting or renewing sessions. Each test reads the results back from the
 * AnalyticsService fields, whose stored values, user properties and event list record what the
 * holder did. JUnit creates the service and tracker fields afresh for each test method, so no
 * state carries over between tests.
 */
package app.engine;

import static analytics.ConsentSource.API;
import static analytics.ConsentSource.INITIALIZATION;
import static analytics.ConsentSource.MANIFEST;
import static analytics.ConsentSource.TCF;
import static analytics.ConsentSource.UNSET;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsClient;
import analytics.AnalyticsService;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.SessionTracker;
import android.os.Bundle;
import android.util.Log;
import java.util.EnumMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Thirty minutes in milliseconds, 1,800,000, the same as the default sessionTimeoutMillis in
     * Preferences.
     */
    private static final long TIMEOUT = 30 * 60 * 1000L;
    private final AnalyticsService service = new AnalyticsService();
    private final TypedHolder sessions = new TypedHolder(new SessionTracker(service));

    @Test
    public void consentSettingsEncodeAndMapCodes() {
        TypedHolder consent = new TypedHolder(3);
        consent.setValue(ConsentType.ANALYTICS_STORAGE, API);
        // The encoding is "1" followed by one code per consent type in ConsentType order, so with
        // only ANALYTICS_STORAGE set to API it reads "10300".
        assertEquals("1" + UNSET.code + API.code + UNSET.code + UNSET.code, consent.toString());
        // Each code must map to the source at the same index: -30 to TCF, -20 and 0 to API, -10 to
        // MANIFEST, 30 to INITIALIZATION and 7 to UNSET.
        int[] codes = {-30, -20, 0, -10, 30, 7};
        ConsentSource[] sources = {TCF, API, API, MANIFEST, INITIALIZATION, UNSET};
        for (int i = 0; i < codes.length; i++) {
            consent.setStatusFor(ConsentType.AD_STORAGE, codes[i]);
            assertEquals(sources[i], ((EnumMap) consent.data).get(ConsentType.AD_STORAGE));
        }
        EnumMap<ConsentType, ConsentSource> given = new EnumMap<>(ConsentType.class);
        given.put(ConsentType.AD_USER_DATA, TCF);
        TypedHolder copy = new TypedHolder(given);
        // Changing the given map after construction must not reach the holder, so the encoding
        // still shows TCF for AD_USER_DATA: "10040".
        given.put(ConsentType.AD_USER_DATA, API);
        assertEquals("1" + UNSET.code + UNSET.code + TCF.code + UNSET.code, copy.toString());
    }

    @Test
    public void debugLoggingFollowsTheServiceTag() {
        TypedHolder holder = new TypedHolder(new AnalyticsClient(), service);
        // The answer must follow ShadowLog's DEBUG setting for the service logger's tag.
        assertFalse(holder.isLoggable());
        ShadowLog.setLoggable(service.logger.getTag(), Log.DEBUG);
        assertTrue(holder.isLoggable());
    }

    @Test
    public void startSessionRecordsTheSession() {
        service.prefs.sessionPending.set(true);
        // The session id is the time in seconds by integer division, so 123456789 ms gives 123456;
        // it is stored and also sent as the _sid user property and in the _s event's params.
        sessions.startSession(123456789);
        Object[] property = service.events.userProperties.get(0);
        assertEquals(List.of("_sid", 123456L), List.of(property[0], property[1]));
        assertEquals(1, service.events.events.size());
        assertEquals("_s", service.events.events.get(0)[0]);
        assertEquals(123456, ((Bundle) service.events.events.get(0)[1]).getLong("_sid"));
        assertEquals(123456789, service.prefs.lastActivityTime.value);
        assertEquals(123456, service.prefs.sessionId.value);
        assertFalse(service.prefs.sessionPending.get());

        // With a referrer stored, a further start logs _s again and then, as the third event, _ssr
        // with the referrer under _ffr.
        service.prefs.referrer.value = "install";
        sessions.startSession(123456789);
        Object[] referrer = service.events.events.get(2);
        assertEquals("_ssr", referrer[0]);
        assertEquals("install", ((Bundle) referrer[1]).getString("_ffr"));

        // With collection disabled nothing is logged and the last activity time keeps its old
        // value.
        service.collectionEnabled = false;
        sessions.startSession(999999999);
        assertEquals(3, service.events.events.size());
        assertEquals(123456789, service.prefs.lastActivityTime.value);
    }

    @Test
    public void updateSessionStartsOneOnlyAfterTheTimeout() {
        // The gap here is exactly TIMEOUT, which does not count as timed out: no event, but the
        // activity time moves to 1000 + TIMEOUT.
        service.prefs.lastActivityTime.set(1000);
        sessions.updateSession(1000 + TIMEOUT);
        assertEquals(0, service.events.events.size());
        assertEquals(1000 + TIMEOUT, service.prefs.lastActivityTime.value);
        // Now the gap is 1001 + TIMEOUT, so the old session is recorded as ended and a new one
        // starts with id (2001 + 3,600,000) / 1000 = 3602.
        sessions.updateSession(2001 + 2 * TIMEOUT);
        assertEquals(1, service.sessionEnd().endedSessions);
        assertEquals(1, service.events.events.size());
        assertEquals((2001 + 2 * TIMEOUT) / 1000, service.prefs.sessionId.value);
    }

    @Test
    public void detectForegroundStartsASessionAfterTheTimeout() {
        // Activity just now is within the timeout, so no session starts; activity TIMEOUT + 1 ms
        // ago starts one and clears the pending flag.
        service.prefs.lastActivityTime.set(System.currentTimeMillis());
        sessions.detectForeground();
        assertEquals(0, service.events.events.size());
        service.prefs.lastActivityTime.set(System.currentTimeMillis() - TIMEOUT - 1);
        sessions.detectForeground();
        assertEquals("_s", service.events.events.get(0)[0]);
        assertFalse(service.prefs.sessionPending.get());
    }
}
