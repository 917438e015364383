// Stand-in for Kotlin's Result as the plug-in reads it: the value on success, the exception on
// failure and whether it failed. A failure holds a Result.Failure.
package result;

public final class Result {

    public final Object value;
    public final Throwable exception;
    public final boolean isFailure;

    public Result(Object value) {
        isFailure = value instanceof Failure;
        this.value = isFailure ? null : value;
        exception = isFailure ? ((Failure) value).exception : null;
    }

    // Stand-in for Kotlin's failed Result: holds the exception.
    public static final class Failure {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
