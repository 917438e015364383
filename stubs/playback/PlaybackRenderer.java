// Stand-in for the player's renderer: flagged when playback timed out.
package playback;

public class PlaybackRenderer {

    public boolean timeoutReached;
}
