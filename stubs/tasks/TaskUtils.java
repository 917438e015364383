// Stand-in for the SDK's task helpers: hands on to the tasks library.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskUtils {
    public static Task forResult(Object result) {
        return Tasks.forResult(result);
    }
}
