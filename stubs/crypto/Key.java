// Stand-in for Tink's base class of keys.
package crypto;

public abstract class Key {

    public static final byte[] RAW_PREFIX = new byte[0];
}
