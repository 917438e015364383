// Stand-in for the media player's AudioManager accessor: the system audio service of the context.
package audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {

    private AudioManagers() {
    }

    public static AudioManager get(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
