// Stand-in for Tink's key parser: makes a key from its serialization.
package crypto;

import java.security.GeneralSecurityException;

public interface KeyParsingFunction {

    Key parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
