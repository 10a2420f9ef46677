// Stand-in for the collection library's list builder; its values read back in order.
package u2;

import java.util.ArrayList;

public class D_2 extends ArrayList<Object> {
    D_2(int expectedSize) {
        super(expectedSize);
    }

    public D_2 b(Object value) {
        add(value);
        return this;
    }
}
