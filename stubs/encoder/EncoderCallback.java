// Stand-in for a callback the video encoder executes.
package encoder;

public interface EncoderCallback {

    void execute();
}
