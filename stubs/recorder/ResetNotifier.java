// Stand-in for the recorder part that is told of a reset.
package recorder;

public interface ResetNotifier {

    void notifyReset();
}
