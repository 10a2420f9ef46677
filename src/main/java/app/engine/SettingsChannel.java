/*
 * Holds a MethodChannel named flutter/settings that uses the JSON message codec over the given
 * messenger, plus a shared static W1.k_2 built with 19.
 */
package app.engine;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.MethodChannel;

public final class SettingsChannel {
    public static final W1.k_2 b = new W1.k_2(19);
    public final MethodChannel channel;
    public SettingsChannel(BinaryMessenger binaryMessenger) {
        this.channel = new MethodChannel(14, "flutter/settings", binaryMessenger,
                JSONMessageCodec.INSTANCE, null);
    }
}
