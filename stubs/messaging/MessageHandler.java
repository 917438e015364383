// Stand-in for the plug-in engine's message handler interface.
package messaging;

public interface MessageHandler {
}
