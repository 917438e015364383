/*
 * Combines the keys of a PrimitiveSet into a single Mac. computeMac uses the primary key and puts
 * its identifier in front of the MAC. verify splits off a 5-byte prefix and tries every key filed
 * under that prefix. If none verifies, it falls back to raw keys on the whole tag. Keys of the
 * LEGACY output prefix type sign and check the data with MacWrapperFactory.legacySuffix appended.
 * MacWrapperFactory.createPrimitive checks the key prefixes before building this class.
 */
package security.mac;

import bytes.ByteArrays;

import com.google.crypto.tink.proto.OutputPrefixType;

import crypto.Key;
import crypto.KeyEntry;
import crypto.Mac;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import keyset.PrimitiveSet;

import monitor.MonitoringLogger;

import monitoring.MonitoringClient;
import monitoring.MonitoringRegistry;
import monitoring.MonitoringUtil;

public final class MacWrapper implements Mac {
  public final PrimitiveSet primitiveSet;
  public final MonitoringLogger computeMonitor;
  public final MonitoringLogger verifyMonitor;

  public MacWrapper(PrimitiveSet primitiveSet) {
    this.primitiveSet = primitiveSet;
    // In both branches both monitors end up as the do-nothing logger.
    if (!primitiveSet.annotations.entries.isEmpty()) {
      MonitoringClient client = MonitoringRegistry.GLOBAL.client.get();
      if (client == null) {
        client = MonitoringRegistry.DEFAULT_CLIENT;
      }
      MonitoringUtil.getKeysetInfo(primitiveSet);
      client.getClass();
      computeMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
      verifyMonitor = computeMonitor;
    } else {
      verifyMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
      computeMonitor = verifyMonitor;
    }
  }

  @SuppressWarnings("BetaApi")
  @Override
  public void verify(final byte[] tag, final byte[] data) throws GeneralSecurityException {
    // A tag of 5 bytes or fewer cannot hold both a prefix and a MAC, so it is rejected before any
    // key is tried, raw keys included.
    if (tag.length <= 5) {
      verifyMonitor.getClass();
      throw new GeneralSecurityException("tag too short");
    }
    // For a 21-byte tag, prefix is bytes 0 to 4 and tagNoPrefix is the remaining 16 bytes.
    byte[] prefix = Arrays.copyOf(tag, 5);
    byte[] tagNoPrefix = Arrays.copyOfRange(tag, 5, tag.length);
    // The first key under this prefix that verifies wins; each failure is logged and the next key
    // is tried.
    for (KeyEntry entry : primitiveSet.getPrimitive(prefix)) {
      byte[] dataCopy = data;
      if (entry.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
        dataCopy = ByteArrays.concat(data, MacWrapperFactory.legacySuffix);
      }
      try {
        ((Mac) entry.primitive).verify(tagNoPrefix, dataCopy);
        verifyMonitor.getClass();
        return;
      } catch (GeneralSecurityException e) {
        MacWrapperFactory.logger.info("tag prefix matches a key, but cannot verify: " + e);
      }
    }
    // Raw keys get the full tag and the data without any suffix.
    for (KeyEntry entry : primitiveSet.getPrimitive(Key.RAW_PREFIX)) {
      try {
        ((Mac) entry.primitive).verify(tag, data);
        verifyMonitor.getClass();
        return;
      } catch (GeneralSecurityException e) {
        // Try the next raw key.
      }
    }
    verifyMonitor.getClass();
    // Reached only when neither a prefixed key nor a raw key verified the tag.
    throw new GeneralSecurityException("invalid MAC");
  }

  @SuppressWarnings("BetaApi")
  @Override
  public byte[] computeMac(final byte[] data) throws GeneralSecurityException {
    final MonitoringLogger monitor = computeMonitor;
    KeyEntry primary = primitiveSet.primary;
    byte[] dataCopy = data;
    if (primary.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
      dataCopy = ByteArrays.concat(data, MacWrapperFactory.legacySuffix);
    }
    try {
      // The output is a copy of the identifier followed by the primary key's MAC, which is the
      // layout verify splits apart.
      byte[] identifier = primary.identifier;
      byte[] result = ByteArrays.concat(
          identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
          ((Mac) primary.primitive).computeMac(dataCopy));
      monitor.getClass();
      return result;
    } catch (GeneralSecurityException e) {
      // The failure is rethrown unchanged.
      monitor.getClass();
      throw e;
    }
  }
}
