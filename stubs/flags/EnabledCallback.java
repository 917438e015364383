// Stand-in for an outside one-method callback told whether something is enabled.
package flags;

public interface EnabledCallback {

    void onResult(boolean enabled);
}
