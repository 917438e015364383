// Stand-in for CameraX's holder of the recorder's audio source.
package recorder;

import capture.AudioCapture;

public class AudioSourceHolder {

    public final AudioCapture audioCapture;

    public AudioSourceHolder(AudioCapture audioCapture) {
        this.audioCapture = audioCapture;
    }
}
