// Stand-in for the plug-in engine's task queue options.
package messaging;

public class QueueOptions {
}
