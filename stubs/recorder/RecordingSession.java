// Stand-in for CameraX's recording session: the future completed when the session ends.
package recorder;

import java.util.concurrent.CompletableFuture;

public class RecordingSession {

    public final CompletableFuture<Void> completer = new CompletableFuture<>();
}
