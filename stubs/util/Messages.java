// Stand-in for an outside string helper: appends a number to a message.
package util;

public final class Messages {

    private Messages() {
    }

    public static String withNumber(int value, String message) {
        return message + value;
    }
}
