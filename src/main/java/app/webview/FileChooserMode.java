package app.webview;

/**
 * The mode of selection for a file input.
 */
public enum FileChooserMode {
    /**
     * Codes run 0 to 3 in declaration order, matching each constant's ordinal.
     */
    OPEN(0),
    OPEN_MULTIPLE(1),
    SAVE(2),
    UNKNOWN(3),
    ;

    /**
     * The number representing this mode.
     */
    public final int code;

    FileChooserMode(int code) {
        this.code = code;
    }

    public static final ra.z_2 modes = new ra.z_2(20);
}
