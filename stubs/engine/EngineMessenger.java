// Stand-in for the plug-in engine's messenger.
package engine;

import analytics.WorkQueue;

import java.nio.ByteBuffer;

import messaging.MessageHandler;
import messaging.MessageReply;
import messaging.QueueOptions;

public interface EngineMessenger {
    WorkQueue makeTaskQueue(QueueOptions options);

    void sendWithReply(String channel, ByteBuffer message, MessageReply reply);

    void setHandlerOnQueue(String channel, MessageHandler handler, WorkQueue taskQueue);
}
