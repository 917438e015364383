// Stand-in for the completer of a callback-made future: hands on to concurrent-futures' Completer.
package a1;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class j_2 {

    private final CallbackToFutureAdapter.Completer<Object> completer;

    j_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean b(Object value) {
        return completer.set(value);
    }

    public boolean c(Throwable error) {
        return completer.setException(error);
    }
}
