// Stand-in for an outside value holder read through its field value.
package values;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
