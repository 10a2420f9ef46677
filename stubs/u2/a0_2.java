// Stand-in for the collection library's array-backed immutable list.
package u2;

public final class a0_2 extends J_2 {
    public static final a0_2 e = new a0_2();
    private final Object[] items;

    public a0_2(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
