// Stand-in for the biometric library's delayed show-prompt task.
package biometric;

public class ShowPromptTask implements Runnable {
    private final AuthFragment fragment;

    public ShowPromptTask(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
