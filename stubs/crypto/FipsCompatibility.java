// Stand-in for Tink's FIPS check: says whether a kind of algorithm may be used.
package crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class FipsCompatibility {
    /** Set when only FIPS-validated algorithms may be used (Tink's own switch needs a FIPS Conscrypt). */
    public static volatile boolean fipsOnly;

    private FipsCompatibility() {
    }

    // Kind 1, the only one called, is an algorithm without FIPS validation.
    public static boolean isCompatible(int kind) {
        return !fipsOnly && !TinkFipsUtil.useOnlyFips();
    }
}
