// Stand-in for the media library's crypto info, wrapping the framework's.
package decoder;

import android.media.MediaCodec;

public class BufferCryptoInfo {
    public MediaCodec.CryptoInfo frameworkInfo;
}
