// Stand-in for the biometric library's default executor: runs on the main thread.
package callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class FallbackExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FallbackExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
