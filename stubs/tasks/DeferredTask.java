// Stand-in for a deferred task holding the payload it runs on.
package tasks;

public class DeferredTask {

    public final Object payload;

    public DeferredTask(Object payload) {
        this.payload = payload;
    }
}
