// Stand-in for the HTTP client's response body.
package http;

public class ResponseContent {
}
