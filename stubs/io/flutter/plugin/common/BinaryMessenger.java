// Stand-in for the engine's binary messenger: one call handler per channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, CallHandler> handlers = new HashMap<>();

    public void setHandler(String channel, CallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers a call as the Dart side would send it; null where no handler is registered. */
    public Object send(String channel, String method, Object arguments) {
        CallHandler handler = handlers.get(channel);
        // Answers synchronously; Flutter's messenger sends encoded bytes and replies through a
        // callback.
        return handler == null ? null : handler.onCall(method, arguments);
    }
}
