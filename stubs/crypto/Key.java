// Stand-in for the outside base class of keys.
package crypto;

public abstract class Key {

    public static final byte[] RAW_PREFIX = new byte[0];
}
