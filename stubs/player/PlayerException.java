// Stand-in for the media player's playback exception.
package player;

public class PlayerException extends Exception {

    public PlayerException(String message) {
        super(message);
    }
}
