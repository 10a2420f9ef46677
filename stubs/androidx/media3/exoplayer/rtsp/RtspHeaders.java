// Stand-in for the media player's RTSP header names (those of RFC 2326).
package androidx.media3.exoplayer.rtsp;

public final class RtspHeaders {
    private static final String[] NAMES = ("Accept,Accept-Encoding,Accept-Language,Allow,"
            + "Authorization,Bandwidth,Blocksize,Cache-Control,Conference,Connection,Content-Base,"
            + "Content-Encoding,Content-Language,Content-Length,Content-Location,Content-Type,CSeq,"
            + "Date,Expires,From,If-Modified-Since,Last-Modified,Proxy-Authenticate,Proxy-Require,"
            + "Public,Range,Referer,Require,Retry-After,RTP-Info,Scale,Session,Server,Speed,"
            + "Timestamp,Transport,Unsupported,User-Agent,Via,WWW-Authenticate").split(",");

    /** The standard spelling of a header name, matched ignoring case; any other name as given. */
    public static String convertToStandardHeaderName(String name) {
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
