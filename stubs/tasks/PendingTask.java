// Stand-in for the SDK's pending task: a TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingTask extends TaskCompletionSource {
}
