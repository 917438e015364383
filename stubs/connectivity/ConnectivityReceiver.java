// Stand-in for the connectivity plug-in's receiver: the event sink and the connectivity it reports.
package connectivity;

import channel.EventSink;

public class ConnectivityReceiver {

    public final Connectivity connectivity;
    public final EventSink events;

    public ConnectivityReceiver(Connectivity connectivity, EventSink events) {
        this.connectivity = connectivity;
        this.events = events;
    }
}
