// Stand-in for the media player's loader callback.
package A0;

import java.io.IOException;

public interface l_2 {
    void e(n_2 loadable, long elapsedTime, long duration);

    void k(n_2 loadable, long elapsedTime, long duration, boolean released);

    j_2 u(n_2 loadable, long elapsedTime, long duration, IOException error, int errorCount);
}
