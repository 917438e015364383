// Stand-in for the outside holder of the cached process name.
package holders;

public final class ProcessNameHolder {

    public static String processName;
}
