// Stand-in for the engine's task queue handle.
package analytics;

public interface WorkQueue {
}
