// Stand-in for the media player's posted task; tag 0 applies an audio session id to the session state.
package media;

import audio.AudioSessionState;

public class MediaTask implements Runnable {

    private final Object owner;
    private final int value;
    private final int tag;

    public MediaTask(Object owner, int value, int tag) {
        this.owner = owner;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 0) {
            ((AudioSessionState) owner).sessionId = value;
        }
    }
}
