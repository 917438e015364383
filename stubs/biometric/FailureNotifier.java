// Stand-in for the biometric library's task that tells the client of a failed attempt.
package biometric;

import callbacks.AuthCallback;

public class FailureNotifier implements Runnable {
    private final AuthFragment fragment;

    public FailureNotifier(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AuthCallback callback = fragment.viewModel.clientCallback;
        if (callback != null) {
            callback.onAuthenticationFailed();
        }
    }
}
