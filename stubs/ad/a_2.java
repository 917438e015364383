// Stand-in for Tink's AES-CMAC primitive (made by the AES-CMAC primitive constructor from its key).
package ad;

public final class a_2 {
    public final zc.a_2 key;

    public a_2(zc.a_2 key) {
        this.key = key;
    }
}
