// Stand-in for the plug-in engine's reply interface.
package messaging;

public interface MessageReply {
}
