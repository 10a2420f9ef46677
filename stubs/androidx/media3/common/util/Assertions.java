// Stand-in for the media player's argument checks.
package androidx.media3.common.util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
