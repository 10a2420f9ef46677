// Stand-in for the engine's task queue object.
package W1;

public final class k_2 {
    public final int type;

    public k_2(int type) {
        this.type = type;
    }
}
