// Stand-in for Tink's FIPS check: says whether a kind of algorithm may be used.
package p7;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class c_2 {
    /** Set when only FIPS-validated algorithms may be used (Tink's own switch needs a FIPS Conscrypt). */
    public static volatile boolean fipsOnly;

    private c_2() {
    }

    // Kind 1, the only one called, is an algorithm without FIPS validation.
    public static boolean b(int kind) {
        return !fipsOnly && !TinkFipsUtil.useOnlyFips();
    }
}
