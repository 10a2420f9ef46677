// Stand-in for the engine's JSON message codec; the stand-in messenger passes objects as they are.
package io.flutter.plugin.common;

public final class JSONMessageCodec {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();
}
