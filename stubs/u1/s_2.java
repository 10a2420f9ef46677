// Stand-in for the list-view library's layout manager over a parent ViewGroup.
package u1;

import android.view.View;
import android.view.ViewGroup;

public class s_2 {
    public final ViewGroup parent;
    public int f;

    public s_2(ViewGroup parent) {
        this.parent = parent;
        this.f = parent.getWidth();
    }

    public int s() {
        return parent.getPaddingLeft();
    }

    public int t() {
        return parent.getPaddingRight();
    }

    public View o(int index) {
        return parent.getChildAt(index);
    }
}
