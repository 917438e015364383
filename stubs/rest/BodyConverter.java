// Stand-in for the HTTP client's body converter interface.
package rest;

public interface BodyConverter {
    Object convert(Object body);
}
