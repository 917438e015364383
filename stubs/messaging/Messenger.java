// Stand-in for the plug-in engine's binary messenger interface.
package messaging;

import analytics.WorkQueue;

import java.nio.ByteBuffer;

public interface Messenger {
    WorkQueue makeTaskQueue(QueueOptions options);

    void send(String channel, ByteBuffer message);

    void sendWithReply(String channel, ByteBuffer message, MessageReply reply);

    void setHandler(String channel, MessageHandler handler);

    void setHandlerOnQueue(String channel, MessageHandler handler, WorkQueue taskQueue);
}
