/*
 * Holds a MAC key's parameters and the tag prefix, which is computed once in the constructor.
 */
package security.mac;

import bytes.Bytes;

import com.google.crypto.tink.proto.OutputPrefixType;

import crypto.Key;

import java.nio.ByteBuffer;

/** A MAC key: its parameters and the 5-byte prefix its tags carry (none for RAW). */
public final class MacKey extends Key {
  private final Object parameters;
  private final Bytes outputPrefix;

  public MacKey(Object parameters, OutputPrefixType type, int keyId) {
    this.parameters = parameters;
    // RAW uses the shared RAW_PREFIX. Any other type gets a marker byte (1 for TINK, 0 otherwise)
    // followed by the key id in big-endian order, so a TINK key with id 258 gives 01 00 00 01 02.
    this.outputPrefix = Bytes.copyFrom(type == OutputPrefixType.RAW ? RAW_PREFIX
        : ByteBuffer.allocate(5).put((byte) (type == OutputPrefixType.TINK ? 1 : 0)).putInt(keyId).array());
  }

  public Bytes getOutputPrefix() {
    return outputPrefix;
  }

  public Object getParameters() {
    return parameters;
  }
}
