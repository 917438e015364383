// Stand-in for Tink's AES-CMAC primitive (made by the AES-CMAC primitive constructor from its key).
package crypto;

public final class AesCmacPrimitive {
    public final AesCmacKey key;

    public AesCmacPrimitive(AesCmacKey key) {
        this.key = key;
    }
}
