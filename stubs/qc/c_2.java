// Stand-in for the listenable future the camera library returns: Guava's ListenableFuture.
package qc;

import com.google.common.util.concurrent.ListenableFuture;

public interface c_2 extends ListenableFuture<Object> {
}
