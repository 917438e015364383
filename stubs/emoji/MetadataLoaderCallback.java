// Stand-in for the emoji metadata loader's callback: onLoaded on success, onFailed on failure.
package emoji;

public interface MetadataLoaderCallback {

    void onFailed(Throwable throwable);

    void onLoaded(MetadataRepo metadataRepo);
}
