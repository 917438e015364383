// Stand-in for the reply the engine hands a message handler.
package ra;

public interface g2 extends dj.b_2 {
}
