// Stand-in for CameraX's video encoder: whether its input surface is active.
package encoder;

public class EncoderImpl {

    public boolean surfaceActive = true;
}
