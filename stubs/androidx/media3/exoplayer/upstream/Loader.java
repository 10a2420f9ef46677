// Stand-in for the media player's loader: its callback, loadable and load-error actions.
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public final class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();

    /**
     * Empty here; media3's Loadable declares load and cancelLoad.
     */
    public interface Loadable {
    }

    public static final class LoadErrorAction {
    }

    public interface Callback<T extends Loadable> {
        void onLoadCompleted(T loadable, long elapsedTime, long duration);

        void onLoadCanceled(T loadable, long elapsedTime, long duration, boolean released);

        LoadErrorAction onLoadError(
                T loadable, long elapsedTime, long duration, IOException error, int errorCount);
    }
}
