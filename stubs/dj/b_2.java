// Stand-in for the engine's message-channel reply: receives one reply.
package dj;

public interface b_2 {

    void e(Object reply);
}
