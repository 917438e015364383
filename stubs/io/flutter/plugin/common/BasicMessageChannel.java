// Stand-in for the engine's message channel (a host that can't be had): its handler takes a message
// and answers through the reply, and its reply receives one reply.
package io.flutter.plugin.common;

public final class BasicMessageChannel {

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
