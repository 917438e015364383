// Stand-in for the outside enum of key output prefix types.
package proto;

public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW
}
