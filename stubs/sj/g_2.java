// Stand-in for Tink's builders: with 16 it builds AES-CMAC parameters (b key size, c tag size, d variant),
// with 15 an AES-CMAC key (b parameters, c key bytes, d id requirement).
package sj;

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

    public zc.d_2 s() {
        return new zc.d_2((Integer) b, (Integer) c, (zc.c_2) d);
    }

    public zc.a_2 r() {
        return new zc.a_2((zc.d_2) b, (n9.i_2) c, (Integer) d);
    }
}
