// Stand-in for the HTTP client's call future: a CompletableFuture.
package rest;

import java.util.concurrent.CompletableFuture;

public class CallFuture extends CompletableFuture {
}
