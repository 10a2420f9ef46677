// Stand-in for the list-view library's layout manager and layout params.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class RecyclerView {
    public static class LayoutManager {
        public final ViewGroup parent;

        /**
         * Takes any ViewGroup here; the library's LayoutManager is abstract, attached by its
         * RecyclerView.
         */
        public LayoutManager(ViewGroup parent) {
            this.parent = parent;
        }

        public int getWidth() {
            return parent.getWidth();
        }

        public int getPaddingLeft() {
            return parent.getPaddingLeft();
        }

        public int getPaddingRight() {
            return parent.getPaddingRight();
        }

        public View getChildAt(int index) {
            return parent.getChildAt(index);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public final Rect decorInsets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
