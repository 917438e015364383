// Stand-in for the biometric library's headless fragment. The prompt is the device's, so showing it
// only marks the model as awaiting a result.
package biometric;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.windowloader.ObjectWrapper;

public class AuthFragment extends Fragment {
    public AuthViewModel viewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AuthViewModel.class);
        if (viewModel.failurePending == null) {
            viewModel.failurePending = new MutableLiveData();
        }
        viewModel.failurePending.observe(this, new ObjectWrapper(this));
    }

    public void showPrompt() {
        viewModel.awaitingResult = true;
    }

    public void handleFailure() {
        // the device shows its own failure message
    }
}
