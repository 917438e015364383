// Stand-in for the biometric library's placeholder crypto object on older devices.
package biometric;

public class CryptoObject {
    public static CryptoObject create() {
        return new CryptoObject();
    }
}
