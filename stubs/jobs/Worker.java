// Stand-in for a background worker that processes its queued job.
package jobs;

public interface Worker {

    void process();
}
