// Stand-in for the media player's argument checks.
package c0;

public final class k_2 {
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
