// Stand-in for the connectivity plug-in's holder of the system ConnectivityManager.
package connectivity;

import android.net.ConnectivityManager;

public class Connectivity {

    public final ConnectivityManager manager;

    public Connectivity(ConnectivityManager manager) {
        this.manager = manager;
    }
}
