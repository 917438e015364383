// Stand-in for a player listener event.
package player;

import events.MediaEvent;

public class PlayerEvent extends MediaEvent {

    public PlayerEvent(int kind) {
        super(kind);
    }
}
