// Stand-in for the outside one-method view check: answers for a view.
package views;

import android.view.View;

public interface ViewPredicate {

    boolean test(View view);
}
