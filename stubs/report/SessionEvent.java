// Stand-in for the outside crash-report session event: when it happened and its type.
package report;

public final class SessionEvent {

    public final long timestamp;
    public final String type;

    public SessionEvent(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
