/*
 * Puts several unrelated behaviours behind one untyped data slot, whose meaning depends on which
 * constructor ran and on the stored type code. As a cue store, data is an ArrayList of
 * CuesWithTiming kept sorted by start time, and the insert, discard, lookup and change-time
 * queries all rely on that order. As an RTSP header builder (type 7), data is a nested TypedHolder
 * whose data is a LinkedHashMap from header name to ImmutableList builders. Other methods cast
 * data to a LocalizationPlugin, a RecyclerView LayoutManager, an AnalyticsService, a consent
 * EnumMap or a SessionTracker, so each method works only on an instance built with the matching
 * data.
 */
package app.engine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import analytics.AnalyticsClient;
import analytics.AnalyticsService;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.EventLogger;
import analytics.Logger;
import analytics.Preferences;
import analytics.SessionTracker;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.rtsp.RtpDataLoadable;
import androidx.media3.exoplayer.rtsp.RtspHeaders;
import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;
import androidx.media3.exoplayer.text.CuesResolver;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.localization.LocalizationPlugin;

public final class TypedHolder
        implements Loader.Callback<RtpDataLoadable>, ViewBoundsCheck.Callback, CuesResolver {
    /**
     * Picks the constructor branch and, in toString, whether the consent string is produced (3).
     */
    public int type;
    /**
     * Untyped payload that each method casts to the one type it expects, so calling a method on
     * the wrong kind of instance throws ClassCastException.
     */
    public Object data;

    public TypedHolder(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    /**
     * The client argument is ignored; only the service is kept, for isLoggable.
     */
    public TypedHolder(AnalyticsClient client, AnalyticsService service) {
        this.type = 5;
        this.data = service;
    }

    /**
     * A null tracker is rejected here with NullPointerException instead of failing later inside
     * the session methods.
     */
    public TypedHolder(SessionTracker tracker) {
        this.type = 6;
        Objects.requireNonNull(tracker);
        this.data = tracker;
    }

    /**
     * Copies the given entries into a fresh EnumMap keyed by ConsentType, so later setValue calls
     * leave the caller's map untouched.
     */
    public TypedHolder(EnumMap params) {
        this.type = 3;
        EnumMap temp = new EnumMap(ConsentType.class);
        this.data = temp;
        temp.putAll(params);
    }

    /**
     * Builds default request headers: the type-7 constructor supplies an empty nested header
     * holder, then User-Agent and CSeq are added, and Session only when it is non-null.
     */
    public TypedHolder(String userAgent, int sequenceNum, String session) {
        this(7);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequenceNum));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * Type 1 keeps a flutter/system channel in data; any other type leaves data null and registers
     * a ChannelHandler built with this and 2 on a flutter/sensitivecontent channel using the
     * standard codec.
     */
    public TypedHolder(BinaryMessenger binaryMessenger, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.data = new MethodChannel(14, "flutter/system", binaryMessenger,
                        JSONMessageCodec.INSTANCE, null);
                return;
            default:
                ChannelHandler handler = new ChannelHandler(this, 2);
                MethodChannel channel = new MethodChannel(15, "flutter/sensitivecontent",
                        binaryMessenger, StandardMethodCodec.INSTANCE, null);
                channel.setMethodCallHandler(handler);
                return;
        }
    }

    /**
     * Type 7 nests a TypedHolder whose data starts null and is filled by addHeader; 12 creates the
     * cue list; every other type gets an empty consent EnumMap.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 7:
                this.data = new TypedHolder(11, false);
                return;
            case 12:
                this.data = new ArrayList();
                return;
            default:
                this.data = new EnumMap(ConsentType.class);
                return;
        }
    }

    /**
     * Leaves data null; the flag is ignored.
     */
    public TypedHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Inserts entry after the last entry whose start is less than or equal to its own, keeping the
     * list sorted and keeping equal starts in arrival order. Returns true only if the new entry is
     * active at time and becomes the entry getCuesAtTimeUs would pick for time.
     */
    @Override
    public final boolean addCues(CuesWithTiming entry, long time) {
        ArrayList entries = (ArrayList) this.data;
        long startTime = entry.startTimeUs;
        // The start must be set; the sentinel Long.MIN_VALUE + 1, used for an unset time, is
        // rejected.
        Assertions.checkArgument(startTime != -9223372036854775807L);
        // Active means it has started by time and either has an unset end (open-ended) or ends
        // after time.
        boolean active = startTime <= time
                && (entry.endTimeUs == -9223372036854775807L || time < entry.endTimeUs);
        // Example: starts {0, 5, 10}, new start 5, time 7: index 2 (start 10) is later and 10 > 7
        // keeps active; index 1 (start 5) matches, so the entry goes to index 2, after the
        // existing 5.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (startTime >= ((CuesWithTiming) entries.get(i)).startTimeUs) {
                entries.add(i + 1, entry);
                return active;
            }
            // A later-starting entry that has already begun by time would be chosen instead of the
            // new one, so active drops.
            active = active && ((CuesWithTiming) entries.get(i)).startTimeUs > time;
        }
        // The new entry starts before all others, so it goes first.
        entries.add(0, entry);
        return active;
    }

    @Override
    public final void discardCuesBeforeTimeUs(long time) {
        // indexOfTime counts entries starting at or before time; with none there is nothing to
        // drop.
        int index = indexOfTime(time);
        if (index == 0)
            return;
        ArrayList entries = (ArrayList) this.data;
        long endTime = ((CuesWithTiming) entries.get(index - 1)).endTimeUs;
        // Keep the last started entry while it is still active at the given time
        if (endTime == -9223372036854775807L || endTime >= time) {
            index--;
        }
        // Example: starts {0, 4, 8}, time 6: index is 2; the entry at 4 ends at 7, which is at
        // least 6, so only index 0 is removed.
        entries.subList(0, index).clear();
    }

    /**
     * Linear scan returning the first index whose start is after time, or size if there is none;
     * because the list is sorted, this equals the number of entries started by time.
     */
    public final int indexOfTime(long time) {
        int index = 0;
        while (index < ((ArrayList) this.data).size()) {
            if (time < ((CuesWithTiming) ((ArrayList) this.data).get(index)).startTimeUs)
                return index;
            index++;
        }
        return ((ArrayList) this.data).size();
    }

    @Override
    public final long getNextCueChangeTimeUs(long time) {
        ArrayList entries = (ArrayList) this.data;
        if (entries.isEmpty())
            return Long.MIN_VALUE;
        if (time < ((CuesWithTiming) entries.get(0)).startTimeUs)
            return ((CuesWithTiming) entries.get(0)).startTimeUs;
        for (int i = 1; i < entries.size(); i++) {
            CuesWithTiming entry = (CuesWithTiming) entries.get(i);
            if (time < entry.startTimeUs) {
                long previousEnd = ((CuesWithTiming) entries.get(i - 1)).endTimeUs;
                long start = entry.startTimeUs;
                // The previous entry's end counts only when it falls strictly between time and the
                // next start; otherwise the next start is the change. Example: previous ends 6,
                // next starts 10: time 4 gives 6, time 7 gives 10.
                return (previousEnd == -9223372036854775807L || previousEnd <= time || previousEnd >= start) ? start : previousEnd;
            }
        }
        // Past every start, only the last entry's end can still change what is shown.
        long lastEnd = ((CuesWithTiming) Iterables.getLast(entries)).endTimeUs;
        return (lastEnd == -9223372036854775807L || time >= lastEnd) ? Long.MIN_VALUE : lastEnd;
    }

    @Override
    public final long getPreviousCueChangeTimeUs(long time) {
        ArrayList entries = (ArrayList) this.data;
        if (entries.isEmpty() || time < ((CuesWithTiming) entries.get(0)).startTimeUs) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < entries.size(); i++) {
            long start = ((CuesWithTiming) entries.get(i)).startTimeUs;
            if (time == start)
                return start;
            if (time < start) {
                CuesWithTiming previous = (CuesWithTiming) entries.get(i - 1);
                long result = previous.endTimeUs;
                // If the previous entry is open-ended or still running at time, its start was the
                // last change; otherwise its end was. Example: previous 2..5, time 7 gives 5, time
                // 4 gives 2.
                if (result == -9223372036854775807L || result > time)
                    result = previous.startTimeUs;
                return result;
            }
        }
        CuesWithTiming last = (CuesWithTiming) Iterables.getLast(entries);
        long lastEnd = last.endTimeUs;
        // Same rule for the last entry: its end once passed, otherwise its start.
        if (lastEnd != -9223372036854775807L && time >= lastEnd) {
            return lastEnd;
        }
        return last.startTimeUs;
    }

    @Override
    public final void clear() {
        ((ArrayList) this.data).clear();
    }

    @Override
    public final ImmutableList getCuesAtTimeUs(long time) {
        // Only the last entry started by time is consulted; its cues are returned if it is
        // open-ended or has not yet ended, otherwise an empty list.
        int index = indexOfTime(time);
        if (index == 0) {
            return ImmutableList.of();
        }
        CuesWithTiming entry = (CuesWithTiming) ((ArrayList) this.data).get(index - 1);
        long endTime = entry.endTimeUs;
        return (endTime == -9223372036854775807L || time < endTime)
                ? entry.cues : ImmutableList.of();
    }

    @Override
    public final String toString() {
        String text;
        switch (this.type) {
            case 3:
                // Yields "1" followed by one code per ConsentType key, in declaration order; keys
                // with no stored value use UNSET.
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType key : ConsentType.values()) {
                    ConsentSource source = ConsentSource.UNSET;
                    EnumMap sources = (EnumMap) this.data;
                    ConsentSource stored = (ConsentSource) sources.get(key);
                    if (stored != null) {
                        source = stored;
                    }
                    builder.append(source.code);
                }
                text = builder.toString();
                break;
            default:
                // Any other type falls back to Object's identity string.
                text = super.toString();
                break;
        }
        return text;
    }

    @Override
    public final void onLoadCompleted(RtpDataLoadable loadable, long elapsedTime, long duration) {
    }

    @Override
    public final void onLoadCanceled(
            RtpDataLoadable loadable, long elapsedTime, long duration, boolean released) {
    }

    @Override
    public final Loader.LoadErrorAction onLoadError(
            RtpDataLoadable loadable, long elapsedTime, long duration, IOException error,
            int errorCount) {
        if (!((RtspMediaPeriod) this.data).prepared) {
            RtspMediaPeriod.Owner owner = ((RtspMediaPeriod) this.data).owner;
        }
        // Whatever the error or error count, the loader is told not to retry.
        return Loader.DONT_RETRY;
    }

    /**
     * Looks up a string resource by name in the app's package, optionally for another locale, and
     * returns null when no resource of that name exists.
     */
    public final String getStringResource(String name, String localeTag) {
        LocalizationPlugin localization = (LocalizationPlugin) data;
        Context baseContext = localization.context;
        Context context = baseContext;
        // A locale tag switches to a context whose configuration copies the current one with only
        // the locale replaced, so the lookup resolves for that locale.
        if (localeTag != null) {
            Locale locale = LocalizationPlugin.localeFromString(localeTag);
            Configuration configuration =
                    new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = baseContext.createConfigurationContext(configuration);
        }

        // The package name comes from the base context; getIdentifier returns 0 for an unknown
        // name, and that becomes null.
        int identifier = context.getResources().getIdentifier(
                name, "string", baseContext.getPackageName());
        return identifier != 0
                ? context.getResources().getString(identifier) : null;
    }

    @Override
    public final int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) data;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public final int getChildStart(View view) {
        Rect rect =
                ((RecyclerView.LayoutParams) view.getLayoutParams()).decorInsets;
        return (view.getLeft() - rect.left) -
                ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public final int getChildEnd(View view) {
        Rect rect =
                ((RecyclerView.LayoutParams) view.getLayoutParams()).decorInsets;
        return view.getRight() + rect.right +
                ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override
    public final int getParentStart() {
        return ((RecyclerView.LayoutManager) data).getPaddingLeft();
    }

    @Override
    public final View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) data).getChildAt(index);
    }

    /**
     * Trims name and value and normalizes the name through RtspHeaders before storing; values for
     * one name build up in arrival order in a single list builder, and names keep the order they
     * were first added.
     */
    public final void addHeader(String header, String value) {
        String headerName = RtspHeaders.convertToStandardHeaderName(header.trim());
        value = value.trim();

        // Needs a type-7 instance: data is the nested holder, and that holder's data is the header
        // map.
        TypedHolder holder = (TypedHolder) this.data;
        Map headers = (Map) holder.data;

        // The nested holder starts with null data, so the map is created on first use.
        if (headers == null) {
            headers = new LinkedHashMap();
            holder.data = headers;
        }
        ImmutableCollection.Builder valueList =
                (ImmutableCollection.Builder) headers.get(headerName);
        if (valueList == null) {
            // The expected size of 4 is only a capacity hint; more values still fit.
            valueList = ImmutableList.builderWithExpectedSize(4);
            headers.put(headerName, valueList);
        }
        valueList.add(value);
    }

    public final void parseHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            // Splits on the first colon, dropping at most one following space; lines without a
            // colon are skipped. Example: "Range: npt=0:10" gives Range and "npt=0:10", because
            // the limit of 2 keeps later colons in the value.
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    public final boolean isLoggable() {
        // Needs a type-5 instance; true when Android logging for the logger's tag is enabled at
        // DEBUG level.
        Logger logger = ((AnalyticsService) this.data).logger;
        AnalyticsService.checkCreated(logger);
        return Log.isLoggable(logger.getTag(), Log.DEBUG);
    }

    public final void setValue(ConsentType key, ConsentSource source) {
        ((EnumMap) this.data).put(key, source);
    }

    /**
     * Maps a numeric status to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30
     * gives INITIALIZATION, and anything else gives UNSET; the result overwrites any earlier value
     * for key.
     */
    public final void setStatusFor(ConsentType key, int code) {
        ConsentSource source = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }

        ((EnumMap) this.data).put(key, source);
    }

    /**
     * Does nothing unless the service is enabled. Otherwise it stores time as the last activity,
     * derives the session id as time in whole seconds, sets it as the _sid user property and in
     * prefs, and logs an _s event carrying _sid. Example: time 12345678 gives id 12345.
     */
    public final void startSession(long time) {
        SessionTracker tracker = (SessionTracker) this.data;
        tracker.checkService();

        AnalyticsService service = tracker.service;
        if (service.isEnabled()) {
            Preferences prefs = service.prefs;
            AnalyticsService.checkCreated(prefs);
            prefs.lastActivityTime.set(time);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger logger = service.logger;
            AnalyticsService.checkCreated(logger);
            logger.debug.log(elapsedRealtime, "Session started, time");
            long sessionId = time / 1000;
            EventLogger events = service.events;
            AnalyticsService.checkCreated(events);
            events.setUserProperty(time, sessionId, "auto", "_sid");
            prefs.sessionId.set(sessionId);
            // Clearing the pending flag stops updateSession from starting this session again.
            prefs.sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            events.logEvent("auto", "_s", bundle, time);

            String referrer = prefs.referrer.get();
            // A stored non-empty referrer is also logged for each started session, as an _ssr
            // event under _ffr.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                events.logEvent("auto", "_ssr", referrerBundle, time);
            }
        }
    }

    /**
     * Acts only when prefs report a timeout at the current wall-clock time: it marks a session
     * pending, then starts it at once if the process is in the foreground.
     */
    public final void detectForeground() {
        SessionTracker tracker = (SessionTracker) this.data;
        tracker.checkService();
        AnalyticsService service = tracker.service;
        Preferences prefs = service.prefs;
        AnalyticsService.checkCreated(prefs);
        if (prefs.hasTimedOut(System.currentTimeMillis())) {
            prefs.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // In the background the flag stays set, so the next updateSession starts the session.
            if (runningAppProcessInfo.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Logger logger = service.logger;
                AnalyticsService.checkCreated(logger);
                logger.debug.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * A timeout marks a session pending and records a session end. Last activity is then set to
     * time before the flag is checked, so any pending session, including one left by
     * detectForeground, starts at this time.
     */
    public final void updateSession(long time) {
        SessionTracker tracker = (SessionTracker) this.data;
        tracker.checkService();
        tracker.checkPrefs();
        AnalyticsService service = tracker.service;
        Preferences prefs = service.prefs;
        AnalyticsService.checkCreated(prefs);
        if (prefs.hasTimedOut(time)) {
            prefs.sessionPending.set(true);
            service.sessionEnd().record();
        }
        prefs.lastActivityTime.set(time);
        if (prefs.sessionPending.get()) {
            startSession(time);
        }
    }
}
