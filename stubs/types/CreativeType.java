// Stands in for the media plug-in's ad creative type.
package types;

public enum CreativeType {
    Companion, Linear, NonLinear
}
