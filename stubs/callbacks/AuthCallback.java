// Stand-in for the biometric library's client callback.
package callbacks;

public interface AuthCallback {
    void onAuthenticationFailed();
}
