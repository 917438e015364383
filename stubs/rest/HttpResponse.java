// Stand-in for the HTTP client's response.
package rest;

public class HttpResponse {
}
