// Stand-in for Tink's key parser: makes a key from its serialization.
package yc;

import java.security.GeneralSecurityException;

public interface c_2 {

    rc.b_2 g(p_2 serialization) throws GeneralSecurityException;
}
