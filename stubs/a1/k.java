// Stand-in for the resolver of a callback-made future: ties the completer to the work and returns a tag.
package a1;

public interface k {

    Object attachCompleter(j_2 completer);
}
