// Stand-in for the HTTP client's call.
package rest;

public interface HttpCall {
}
