// Stand-in for Tink's primitive constructor: makes a primitive from a key.
package crypto;

import java.security.GeneralSecurityException;

public interface PrimitiveConstructionFunction {

    Object constructPrimitive(Key key) throws GeneralSecurityException;
}
