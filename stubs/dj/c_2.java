// Stand-in for the engine's message-channel handler: takes a message and answers through the reply.
package dj;

public interface c_2 {

    void b(Object message, ra.g2 reply);
}
