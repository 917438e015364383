// Stand-in for Tink's proto key serialization: type URL, serialized key, output prefix type, id requirement.
package yc;

public final class p_2 {
    public final Object a;
    public final Object c;
    public final Object e;
    public final Object f;

    public p_2(Object a, Object c, Object e, Object f) {
        this.a = a;
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
