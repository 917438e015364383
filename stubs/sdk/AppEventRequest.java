// Stand-in for the SDK's app event request: its graph path, event JSON and custom events JSON.
package sdk;

import org.json.JSONObject;

public class AppEventRequest {

    public final String graphPath;
    public final JSONObject eventData;
    public final String customEvents;

    public AppEventRequest(String graphPath, JSONObject eventData, String customEvents) {
        this.graphPath = graphPath;
        this.eventData = eventData;
        this.customEvents = customEvents;
    }
}
