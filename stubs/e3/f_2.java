// Stand-in for an outside ID3 frame predicate: says whether a frame with this id is wanted.
package e3;

public interface f_2 {

    boolean c(int version, int id0, int id1, int id2, int id3);
}
