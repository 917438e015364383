// Stand-in for a task run under the crash shield.
package tracking;

public interface TrackedTask {

    void process();
}
