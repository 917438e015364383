// Stand-in for an outside ID3 frame predicate: says whether a frame with this id is wanted.
package media;

public interface Id3FramePredicate {

    boolean evaluate(int version, int id0, int id1, int id2, int id3);
}
