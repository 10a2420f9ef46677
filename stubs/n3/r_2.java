// Stand-in for the engine's standard method codec; the stand-in messenger passes objects as they are.
package n3;

public final class r_2 {
    public static final r_2 b = new r_2();
}
