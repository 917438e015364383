// Stand-in for the dispatcher that owns a queue of items.
package dispatch;

public interface Dispatcher {
}
