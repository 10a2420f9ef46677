// Stand-in for the engine's JSON message codec; the stand-in messenger passes objects as they are.
package n3;

public final class k_2 {
    public static final k_2 a = new k_2();
}
