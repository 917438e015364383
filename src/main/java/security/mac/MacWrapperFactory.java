/*
 * Builds a MacWrapper from a PrimitiveSet after checking that each MacKey's output prefix equals
 * the identifier its entry is filed under. Also holds the logger and legacy suffix that MacWrapper
 * uses, and exposes one shared INSTANCE.
 */
package security.mac;

import bytes.Bytes;

import crypto.KeyEntry;
import crypto.Mac;
import crypto.PrimitiveKeyManager;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import keyset.PrimitiveSet;

public final class MacWrapperFactory implements PrimitiveKeyManager {
  public static final Logger logger = Logger.getLogger(MacWrapperFactory.class.getName());

  /**
   * Appended to the data for LEGACY-prefix keys in both computeMac and verify.
   */
  public static final byte[] legacySuffix = new byte[] {(byte) 0};

  public static final MacWrapperFactory INSTANCE = new MacWrapperFactory();

  @Override
  public Class getPrimitiveClass() {
    return Mac.class;
  }

  @Override
  public Class getKeyPrimitiveClass() {
    return Mac.class;
  }

  @Override
  public Object createPrimitive(final PrimitiveSet keyset) throws GeneralSecurityException {
    for (List<KeyEntry> group : keyset.entries.values()) {
      for (KeyEntry entry : group) {
        // Entries whose key is not a MacKey skip the prefix check.
        if (entry.key instanceof MacKey) {
          MacKey macKey = (MacKey) entry.key;
          byte[] identifier = entry.identifier;
          Bytes expectedPrefix = Bytes.copyFrom(identifier == null ? null : Arrays.copyOf(identifier, identifier.length));
          // One mismatch fails the whole keyset, so no wrapper is built when any MacKey's prefix
          // differs from its entry's identifier.
          if (!expectedPrefix.equals(macKey.getOutputPrefix())) {
            throw new GeneralSecurityException(
                "Mac Key with parameters "
                    + macKey.getParameters()
                    + " has wrong output prefix ("
                    + macKey.getOutputPrefix()
                    + ") instead of ("
                    + expectedPrefix
                    + ")");
          }
        }
      }
    }
    return new MacWrapper(keyset);
  }
}
