// Stand-in for the outside keyset entry: a primitive with its key, identifier and prefix type.
package crypto;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class KeyEntry {

    public final Object primitive;
    public final Key key;
    public final byte[] identifier;
    public final OutputPrefixType outputPrefixType;

    public KeyEntry(Object primitive, Key key, byte[] identifier, OutputPrefixType outputPrefixType) {
        this.primitive = primitive;
        this.key = key;
        this.identifier = identifier;
        this.outputPrefixType = outputPrefixType;
    }
}
