// Stand-in for Tink's builders: with 16 it builds AES-CMAC parameters (b key size, c tag size, d variant),
// with 15 an AES-CMAC key (b parameters, c key bytes, d id requirement).
package crypto;

import com.google.crypto.tink.mac.AesCmacParameters;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class AesCmacBuilder {
    public Object b;
    public Object c;
    public Object d;

    public AesCmacBuilder(int kind) {
    }

    public void setKeySizeBytes(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySizeBytes + "; only 16 or 32 bytes");
        }
        b = keySizeBytes;
    }

    public AesCmacParameters buildParameters() throws GeneralSecurityException {
        return AesCmacParameters.builder()
                .setKeySizeBytes((Integer) b)
                .setTagSizeBytes((Integer) c)
                .setVariant((AesCmacParameters.Variant) d)
                .build();
    }

    public AesCmacKey buildKey() {
        return new AesCmacKey((AesCmacParameters) b, (TaggedValue) c, (Integer) d);
    }
}
