// Stands in for the media plug-in's media kind.
package types;

public enum MediaKind {
    Audio, Video
}
