// Stand-in for an item in a dispatcher's queue.
package queue;

public interface QueuedItem {
}
