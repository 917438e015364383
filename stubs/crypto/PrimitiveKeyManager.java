// Stand-in for the outside interface of factories that wrap a keyset into one primitive.
package crypto;

import java.security.GeneralSecurityException;

import keyset.PrimitiveSet;

public interface PrimitiveKeyManager {

    Class getPrimitiveClass();

    Class getKeyPrimitiveClass();

    Object createPrimitive(PrimitiveSet keyset) throws GeneralSecurityException;
}
