/*
 * Prints, without assertions, what a host sees when it wires up the engine: the settings and
 * system channel names, the answer to a sensitive-content call once a handler is set, and a French
 * lookup of app_name.
 */
package app.engine;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.CallHandler;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.localization.LocalizationPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: opens the channels on a messenger, sends a call and looks up a string. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        BinaryMessenger messenger = new BinaryMessenger();
        System.out.println("settings channel: " + new SettingsChannel(messenger).channel.name);
        MethodChannel system = (MethodChannel) new TypedHolder(messenger, 1).data;
        System.out.println("system channel: " + system.name);
        TypedHolder sensitive = new TypedHolder(messenger, 2);
        // The handler must be set before the send, since with data still null the call answers
        // null; here it prints "isSupported answered".
        sensitive.data = (CallHandler) (method, arguments) -> method + " answered";
        System.out.println("sensitive content: "
                + messenger.send("flutter/sensitivecontent", "isSupported", null));
        TypedHolder strings = new TypedHolder(
                new LocalizationPlugin(RuntimeEnvironment.getApplication()), 0);
        System.out.println("app_name: " + strings.getStringResource("app_name", "fr"));
    }
}
