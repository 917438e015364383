// Stand-in for the SDK's pending work, performed when run.
package sdk;

public interface PendingWork {

    void perform();
}
