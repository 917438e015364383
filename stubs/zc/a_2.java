// Stand-in for Tink's AES-CMAC key: its parameters, key bytes and id requirement.
package zc;

import com.google.crypto.tink.mac.AesCmacParameters;

public final class a_2 extends rc.b_2 {
    public final AesCmacParameters parameters;
    public final n9.i_2 keyBytes;
    public final Integer idRequirement;

    public a_2(AesCmacParameters parameters, n9.i_2 keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
