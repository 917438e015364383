// Stand-in for Tink's primitive constructor: makes a primitive from a key.
package yc;

import java.security.GeneralSecurityException;

public interface m_2 {

    Object d(rc.b_2 key) throws GeneralSecurityException;
}
