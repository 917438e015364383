// Stand-in for the media player: its context and audio session state.
package player;

import android.content.Context;
import com.google.android.material.datepicker.d_2;

public class PlayerImpl {

    public final Context context;
    public final d_2 audioSessionState;

    public PlayerImpl(Context context, d_2 audioSessionState) {
        this.context = context;
        this.audioSessionState = audioSessionState;
    }
}
