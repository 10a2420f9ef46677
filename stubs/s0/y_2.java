// Stand-in for the media player's RTSP media period.
package s0;

public final class y_2 {
    public boolean f;
    public p2.h0_2 a;
}
