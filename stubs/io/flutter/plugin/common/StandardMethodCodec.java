// Stand-in for the engine's standard method codec; the stand-in messenger passes objects as they are.
package io.flutter.plugin.common;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
