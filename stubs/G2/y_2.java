// Stand-in for the engine's named method channel on a messenger.
package G2;

public class y_2 {
    public final int type;
    public final String name;
    public final f3.b_2 messenger;
    public final Object codec;
    public final W1.k_2 taskQueue;

    public y_2(int type, String name, f3.b_2 messenger, Object codec, W1.k_2 taskQueue) {
        this.type = type;
        this.name = name;
        this.messenger = messenger;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void y(CallHandler handler) {
        messenger.setHandler(name, handler);
    }
}
