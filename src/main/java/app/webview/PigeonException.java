/*
 * Holds a channel error as a code, message and details triple; getMessage returns the stored
 * message, since the superclass never receives it.
 */
package app.webview;

public final class PigeonException extends RuntimeException {
    public final String code;
    public final Object details;
    public final String message;


    public PigeonException(String code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
