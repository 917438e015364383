// Stand-in for the camera library's observable value: update sets the value its observers see.
package camera;

import androidx.lifecycle.MutableLiveData;

public final class ObservableValue extends MutableLiveData<Object> {

    public void update(Object value) {
        setValue(value);
    }
}
