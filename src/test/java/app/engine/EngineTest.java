/*
 * Robolectric tests for the engine-side wiring: ScreenMetrics ids, the settings and system method
 * channels, the sensitive-content channel that forwards calls to a handler set later, string
 * lookup through LocalizationPlugin, and the child bounds a holder reports for a layout manager.
 * The shared messenger routes each send to the handler that a channel registered under its name,
 * so the tests can play the Dart side.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.CallHandler;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.localization.LocalizationPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private final BinaryMessenger messenger = new BinaryMessenger();

    @Test
    public void screenMetricsGetRisingIds() {
        // Ids must start at Integer.MIN_VALUE and rise by one with each new instance, and the same
        // metrics object must be kept.
        DisplayMetrics metrics = new DisplayMetrics();
        ScreenMetrics first = new ScreenMetrics(metrics);
        assertSame(metrics, first.metrics);
        assertEquals(Integer.MIN_VALUE, first.id);
        assertEquals(Integer.MIN_VALUE + 1, new ScreenMetrics(metrics).id);
    }

    @Test
    public void settingsChannelOpensOnMessenger() {
        // The settings channel must be named flutter/settings, sit on the given messenger and use
        // the JSON codec.
        MethodChannel channel = new SettingsChannel(messenger).channel;
        assertEquals("flutter/settings", channel.name);
        assertSame(messenger, channel.messenger);
        assertSame(JSONMessageCodec.INSTANCE, channel.codec);
    }

    @Test
    public void systemChannelIsKept() {
        // Type 1 builds the system channel and keeps it in data.
        MethodChannel channel = (MethodChannel) new TypedHolder(messenger, 1).data;
        assertEquals("flutter/system", channel.name);
        assertSame(messenger, channel.messenger);
    }

    @Test
    public void sensitiveContentCallsReachTheLaterHandler() {
        // Type 2 leaves data null but still gets calls on flutter/sensitivecontent: the first call
        // answers null, and once data holds a CallHandler the call reaches it, so
        // "setContentSensitivity" with argument 1 gives "setContentSensitivity1".
        TypedHolder holder = new TypedHolder(messenger, 2);
        assertNull(holder.data);
        assertNull(messenger.send("flutter/sensitivecontent", "isSupported", null));
        holder.data = (CallHandler) (method, arguments) -> method + arguments;
        assertEquals("setContentSensitivity1",
                messenger.send("flutter/sensitivecontent", "setContentSensitivity", 1));
    }

    @Test
    public void stringResourceLookup() {
        Application context = RuntimeEnvironment.getApplication();
        // Lookups with no locale and with pt_BR must both find app_name, and an unknown name must
        // give null.
        TypedHolder holder = new TypedHolder(new LocalizationPlugin(context), 0);
        assertEquals("Engine", holder.getStringResource("app_name", null));
        assertEquals("Engine", holder.getStringResource("app_name", "pt_BR"));
        assertNull(holder.getStringResource("no_such_name", null));
    }

    @Test
    public void layoutBoundsIncludeInsetsAndMargins() {
        // Worked bounds: the parent start is the left padding, 10, and its end is the width 200
        // minus the right padding 20, 180; the child start is its left 30 minus decor inset 2 and
        // margin 4, 24, and its end is right 80 plus 3 and 5, 88.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.setPadding(10, 0, 20, 0);
        parent.layout(0, 0, 200, 100);
        View child = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(50, 10);
        params.decorInsets.set(2, 0, 3, 0);
        params.setMargins(4, 0, 5, 0);
        parent.addView(child);
        child.setLayoutParams(params);
        child.layout(30, 0, 80, 10);
        TypedHolder holder = new TypedHolder(new RecyclerView.LayoutManager(parent), 0);
        assertEquals(10, holder.getParentStart());
        assertEquals(180, holder.getParentEnd());
        assertEquals(24, holder.getChildStart(child));
        assertEquals(88, holder.getChildEnd(child));
        assertSame(child, holder.getChildAt(0));
    }
}
