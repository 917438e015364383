/*
 * Value wrapper around a set of rollout assignments, with equality and hash delegated to that set.
 */
package app.rollouts;

import java.util.HashSet;

public final class RolloutsState {

    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        // Stores the caller's set itself, so later changes to that set show in this object and in
        // its hash.
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public String toString() {
        return "RolloutsState{" + "rolloutAssignments=" + rolloutAssignments + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            RolloutsState that = (RolloutsState) o;
            // HashSet equality ignores order, so two states are equal when they hold equal
            // assignments.
            return this.rolloutAssignments.equals(that.rolloutAssignments);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash *= 1000003;
        hash ^= rolloutAssignments.hashCode();
        return hash;
    }
}
