/*
 * Pairs a DisplayMetrics with an id taken from a static counter that starts at Integer.MIN_VALUE
 * and increases by one per instance.
 */
package app.engine;

import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public final int id;
    public final DisplayMetrics metrics;
    public ScreenMetrics(DisplayMetrics metrics) {
        this.id = sId++;
        this.metrics = metrics;
    }

    public static int sId = Integer.MIN_VALUE;
}
