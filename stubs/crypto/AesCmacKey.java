// Stand-in for Tink's AES-CMAC key: its parameters, key bytes and id requirement.
package crypto;

import com.google.crypto.tink.mac.AesCmacParameters;

public final class AesCmacKey extends Key {
    public final AesCmacParameters parameters;
    public final TaggedValue keyBytes;
    public final Integer idRequirement;

    public AesCmacKey(AesCmacParameters parameters, TaggedValue keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
