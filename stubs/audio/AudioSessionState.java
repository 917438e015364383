// Stand-in for the player's audio session state: the session id and the playback handler.
package audio;

import media.HandlerWrapper;

public class AudioSessionState {

    public int sessionId;
    public HandlerWrapper playbackHandler;

    public AudioSessionState(HandlerWrapper playbackHandler) {
        this.playbackHandler = playbackHandler;
    }
}
