// Stands in for a deferred value whose c() computes it.
package kl

interface i_2 {
    fun c(): Any?
}
