// Stand-in for the collection library's immutable list.
package u2;

import java.util.AbstractList;

public abstract class J_2 extends AbstractList<Object> {
}
