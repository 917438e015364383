// Stand-in for Tink's AES-CMAC parameters: key size and tag size in bytes, and the variant.
package zc;

public final class d_2 {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final c_2 variant;

    public d_2(int keySizeBytes, int tagSizeBytes, c_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
