// Stand-in for the outside MAC primitive interface.
package crypto;

import java.security.GeneralSecurityException;

public interface Mac {

    byte[] computeMac(byte[] data) throws GeneralSecurityException;

    void verify(byte[] tag, byte[] data) throws GeneralSecurityException;
}
