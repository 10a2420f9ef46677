// Stand-in for the collection library's insertion-ordered map of header value lists.
package u2;

import java.util.LinkedHashMap;

public final class w extends LinkedHashMap<String, D_2> {
    public static w a() {
        return new w();
    }
}
