/*
 * An exception that returns the message it was built with and swaps in EMPTY_STACK as its stack
 * trace when constructed.
 */
package util.error;

/**
 * A failure of {@link Builder}: it carries its message and no stack trace.
 */
public final class ProcessException extends LightweightException {

    private final String message;

    public ProcessException(String message) {
        this.message = message;
        setStackTrace(EMPTY_STACK);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
