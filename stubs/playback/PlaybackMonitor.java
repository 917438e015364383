// Stand-in for the player's playback watchdog: elapsed time and the owner whose renderer it flags.
package playback;

public class PlaybackMonitor {

    public static class Owner {
        public final Object delegate;

        public Owner(Object delegate) {
            this.delegate = delegate;
        }
    }

    public final Owner owner;
    public long elapsedMs;

    public PlaybackMonitor(Owner owner, long elapsedMs) {
        this.owner = owner;
        this.elapsedMs = elapsedMs;
    }
}
