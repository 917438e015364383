// Stand-in for an outside tagged holder: keeps a value and the number saying what it holds (21: secret key bytes).
package crypto;

public final class TaggedValue {
    public final Object value;
    public final int kind;

    public TaggedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
