package app.engine;

import G2.y_2;

public final class SettingsChannel {
    public static final W1.k_2 b = new W1.k_2(19);
    public final y_2 channel;
    public SettingsChannel(f3.b_2 binaryMessenger) {
        // Opens the "flutter/settings" channel on the given messenger.
        this.channel = new y_2(14, "flutter/settings", binaryMessenger, n3.k_2.a, null);
    }
}
