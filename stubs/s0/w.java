// Stand-in for the media player's RTSP data loadable.
package s0;

public final class w implements A0.n_2 {
}
