// Stand-in for the camera's post-capture task: its control (b).
package y;

public final class i0_2 {

    public final k b;

    public i0_2(k b) {
        this.b = b;
    }
}
