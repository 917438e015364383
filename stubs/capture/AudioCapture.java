// Stand-in for CameraX's audio source (a device part): its state as an enum int and whether it sends audio.
package capture;

public class AudioCapture {

    public int state;
    public boolean stopRequested;
    public boolean sending = true;

    public AudioCapture(int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void stopSending() {
        sending = false;
    }

    public void refresh() {
        if (stopRequested) {
            stopSending();
        }
    }
}
