// Stand-in for CameraX's processing step (run runs it).
package recorder;

public interface ProcessingStep {

    void run();
}
