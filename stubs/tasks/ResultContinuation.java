// Stand-in for the tasks library's success continuation.
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;

public interface ResultContinuation extends SuccessContinuation {
}
