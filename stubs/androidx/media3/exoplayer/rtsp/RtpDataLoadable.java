// Stand-in for the media player's RTSP data loadable.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.upstream.Loader;

public final class RtpDataLoadable implements Loader.Loadable {
}
