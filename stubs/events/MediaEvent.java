// Stand-in for a media player listener event, told apart by its kind.
package events;

public class MediaEvent {

    public final int kind;

    public MediaEvent(int kind) {
        this.kind = kind;
    }
}
