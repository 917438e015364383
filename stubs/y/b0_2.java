// Stand-in for the camera library's observable value: k sets the value its observers see.
package y;

import androidx.lifecycle.MutableLiveData;

public final class b0_2 extends MutableLiveData<Object> {

    public void k(Object value) {
        setValue(value);
    }
}
