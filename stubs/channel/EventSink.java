// Stand-in for the plug-in channel's event sink.
package channel;

public interface EventSink {

    void success(Object event);
}
