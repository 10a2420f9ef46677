// Stand-in for the owner that an RTSP media period keeps.
package p2;

public final class h0_2 {
}
