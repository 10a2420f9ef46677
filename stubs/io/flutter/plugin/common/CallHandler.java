// Stand-in for the engine's method-call handler: answers one call on a channel.
package io.flutter.plugin.common;

public interface CallHandler {
    Object onCall(String method, Object arguments);
}
