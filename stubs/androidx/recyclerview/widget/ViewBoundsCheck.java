// Stand-in for the list-view library's child-bounds check: its callback.
package androidx.recyclerview.widget;

import android.view.View;

public final class ViewBoundsCheck {
    public interface Callback {
        int getParentStart();

        int getParentEnd();

        int getChildStart(View view);

        int getChildEnd(View view);

        View getChildAt(int index);
    }
}
