package app.engine;

import io.flutter.plugin.common.CallHandler;

/**
 * Registered on a channel for a holder that leaves data null: each call goes to the handler set
 * into the holder's data later, and is answered as not implemented (null) while there is none.
 */
public final class ChannelHandler implements CallHandler {
    public final TypedHolder holder;

    public ChannelHandler(TypedHolder holder, int type) {
        this.holder = holder;
    }

    @Override
    public Object onCall(String method, Object arguments) {
        // Read on each call, so a handler stored into data after registration is used; anything
        // else answers null.
        return holder.data instanceof CallHandler
                ? ((CallHandler) holder.data).onCall(method, arguments) : null;
    }
}
