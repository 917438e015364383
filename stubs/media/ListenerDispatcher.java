// Stand-in for the media player's listener set: sends each event to every listener until released.
package media;

import events.MediaEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerDispatcher {

    public interface Listener {
        void onEvent(int eventFlag, MediaEvent event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(int eventFlag, MediaEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventFlag, event);
        }
    }

    public void release() {
        listeners.clear();
    }
}
