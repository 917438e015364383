// Stand-in for the biometric library's prompt info.
package biometric;

public class PromptOptions {
    public int authenticators;
}
