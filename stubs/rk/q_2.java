// Stand-in for Kotlin's failed Result: holds the exception.
package rk;

public final class q_2 {

    public final Throwable a;

    public q_2(Throwable a) {
        this.a = a;
    }
}
