// Stand-in for Tink's builders: with 16 it builds AES-CMAC parameters (b key size, c tag size, d variant),
// with 15 an AES-CMAC key (b parameters, c key bytes, d id requirement).
package sj;

import com.google.crypto.tink.mac.AesCmacParameters;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class g_2 {
    public Object b;
    public Object c;
    public Object d;

    public g_2(int kind) {
    }

    public void I(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySizeBytes + "; only 16 or 32 bytes");
        }
        b = keySizeBytes;
    }

    public AesCmacParameters s() throws GeneralSecurityException {
        return AesCmacParameters.builder()
                .setKeySizeBytes((Integer) b)
                .setTagSizeBytes((Integer) c)
                .setVariant((AesCmacParameters.Variant) d)
                .build();
    }

    public zc.a_2 r() {
        return new zc.a_2((AesCmacParameters) b, (n9.i_2) c, (Integer) d);
    }
}
