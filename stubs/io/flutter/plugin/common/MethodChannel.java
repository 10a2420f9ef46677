// Stand-in for the engine's named method channel on a messenger.
package io.flutter.plugin.common;

public class MethodChannel {
    public final String name;
    public final BinaryMessenger messenger;
    public final Object codec;

    /**
     * Drops taskQueue, which Flutter's MethodChannel keeps and uses.
     */
    public MethodChannel(
            int type, String name, BinaryMessenger messenger, Object codec, W1.k_2 taskQueue) {
        this.name = name;
        this.messenger = messenger;
        this.codec = codec;
    }

    public void setMethodCallHandler(CallHandler handler) {
        messenger.setHandler(name, handler);
    }
}
