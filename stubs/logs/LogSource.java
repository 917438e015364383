// Stand-in for the outside source of a session's log lines, which the event store only holds.
package logs;

public final class LogSource {
}
