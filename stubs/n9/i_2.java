// Stand-in for an outside tagged holder: keeps a value and the number saying what it holds (21: secret key bytes).
package n9;

public final class i_2 {
    public final Object value;
    public final int kind;

    public i_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
