// Stand-in for the media player's RTSP media period and the owner that it keeps.
package androidx.media3.exoplayer.rtsp;

public final class RtspMediaPeriod {
    public boolean prepared;
    public Owner owner;

    public static final class Owner {
    }
}
