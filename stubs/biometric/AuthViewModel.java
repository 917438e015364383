// Stand-in for the biometric library's view model, shared by the client and its fragment.
package biometric;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.AuthCallback;

import java.util.concurrent.Executor;

public class AuthViewModel extends ViewModel {
    public Executor clientExecutor;
    public AuthCallback clientCallback;
    public PromptOptions promptInfo;
    public CryptoObject cryptoObject;
    public boolean delayingPrompt;
    public boolean awaitingResult;
    public MutableLiveData failurePending;

    public static void updateValue(MutableLiveData data, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
