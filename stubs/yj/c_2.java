// Stand-in for the outside one-method view check: answers for a view.
package yj;

import android.view.View;

public interface c_2 {

    boolean a(View view);
}
