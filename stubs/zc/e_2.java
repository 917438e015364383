// Stand-in for Tink's AES-CMAC proto serialization helper: maps an output prefix type to a variant.
package zc;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class e_2 {

    private e_2() {
    }

    public static c_2 a(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return c_2.TINK;
            case CRUNCHY:
                return c_2.CRUNCHY;
            case LEGACY:
                return c_2.LEGACY;
            case RAW:
                return c_2.f;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        }
    }
}
