// Stand-in for the outside report serializer: encodes a session event as JSON text.
package transform;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import report.SessionEvent;

public final class ReportSerializer {

    public static final ReportSerializer EVENT_ENCODER = new ReportSerializer();

    public String encode(SessionEvent event) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("timestamp", event.timestamp);
        fields.put("type", event.type);
        return new JSONObject(fields).toString();
    }
}
