/*
 * Lists six SSL error kinds plus UNKNOWN, in a fixed declaration order that ordinal() and values()
 * follow.
 */
package app.webview;

// The kinds of SSL error the app's Dart side names; UNKNOWN has no SslError constant.
public enum SslErrorType {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN
}
