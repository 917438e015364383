// Stand-in for the outside result type that util.error.Builder returns.
package result;

public final class BuildResult {
}
