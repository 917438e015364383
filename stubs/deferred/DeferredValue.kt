// Stands in for a deferred value whose compute() computes it.
package deferred

interface DeferredValue {
    fun compute(): Any?
}
