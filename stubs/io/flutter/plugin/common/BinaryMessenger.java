// Stand-in for the engine's messenger (a host that can't be had): sends a message on a channel to
// the app's Dart side, as the list itself rather than encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void send(String channel, Object message);
}
