// Stand-in for the media codec callback's flush bookkeeping: pending flushes and what runs when they end.
package codec;

public class FlushTracker {

    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingCount;
    public IllegalStateException pendingException;
    private final Runnable flushed;

    public FlushTracker(long pendingCount, Runnable flushed) {
        this.pendingCount = pendingCount;
        this.flushed = flushed;
    }

    public void onFlushed() {
        flushed.run();
    }
}
