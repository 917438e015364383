// Stand-in for Tink's AES-CMAC primitive (made by the AES-CMAC primitive constructor).
package ad;

public final class a_2 {
}
