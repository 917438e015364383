// Stand-in for the media library's codec input buffer queue interface.
package codec;

import android.os.Bundle;

import decoder.BufferCryptoInfo;

public interface InputBufferQueue {
    void start();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, BufferCryptoInfo info, long presentationTimeUs, int flags);

    void flush();

    void waitUntilQueued();

    void shutdown();

    void setParameters(Bundle params);
}
