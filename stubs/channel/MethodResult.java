// Stand-in for the plug-in channel's method result.
package channel;

public interface MethodResult {

    void notImplemented();
}
