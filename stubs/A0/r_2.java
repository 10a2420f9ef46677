// Stand-in for the media player's loader: its load-error actions.
package A0;

public final class r_2 {
    public static final j_2 e = new j_2();
}
