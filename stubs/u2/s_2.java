// Stand-in for the collection library's checks and helpers.
package u2;

import java.util.List;

public final class s_2 {
    public static void c(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value: " + key + "=" + value);
        }
    }

    public static int d(int n, String name) {
        if (n < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + n);
        }
        return n;
    }

    public static Object j(List list) {
        return list.get(list.size() - 1);
    }
}
