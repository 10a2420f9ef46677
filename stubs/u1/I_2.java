// Stand-in for the list-view library's child-bounds callback.
package u1;

import android.view.View;

public interface I_2 {
    int i();

    int d();

    int f(View view);

    int l(View view);

    View h(int index);
}
