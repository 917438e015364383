// Stand-in for the camera's pre-capture task: its control (a) and the state (b) that records the
// auto-exposure pre-capture as started.
package y;

public final class g0_2 {

    public final k a;
    public final State b = new State();

    public g0_2(k a) {
        this.a = a;
    }

    public static final class State {
        public boolean b;
    }
}
