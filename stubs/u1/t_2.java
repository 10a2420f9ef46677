// Stand-in for the list-view library's layout params with decoration insets.
package u1;

import android.graphics.Rect;
import android.view.ViewGroup;

public class t_2 extends ViewGroup.MarginLayoutParams {
    public final Rect a = new Rect();

    public t_2(int width, int height) {
        super(width, height);
    }
}
