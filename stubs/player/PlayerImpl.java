// Stand-in for the media player: its context and audio session state.
package player;

import android.content.Context;
import audio.AudioSessionState;

public class PlayerImpl {

    public final Context context;
    public final AudioSessionState audioSessionState;

    public PlayerImpl(Context context, AudioSessionState audioSessionState) {
        this.context = context;
        this.audioSessionState = audioSessionState;
    }
}
