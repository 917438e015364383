// Stand-in for an outside string helper: appends a number to a message.
package ij;

public final class d_2 {

    private d_2() {
    }

    public static String h(int value, String message) {
        return message + value;
    }
}
