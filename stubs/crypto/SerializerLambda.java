// Stand-in for the biometric library's placeholder crypto object on older devices.
package crypto;

public class SerializerLambda {
    public static SerializerLambda create() {
        return new SerializerLambda();
    }
}
