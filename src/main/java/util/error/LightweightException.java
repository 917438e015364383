/*
 * Abstract checked-exception base whose instances skip stack capture, which makes them cheap to
 * create.
 */
package util.error;

public abstract class LightweightException extends Exception {

    /**
     * Read once when the class loads: true only when that system property is set.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    // No stack trace is recorded for these exceptions.
    @Override
    public final Throwable fillInStackTrace() {
        // Returns this without calling the superclass version; final keeps subclasses from
        // overriding it.
        synchronized (this) {
            return this;
        }
    }
}
