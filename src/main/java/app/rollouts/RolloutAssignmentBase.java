/*
 * Abstract base for rollout assignments whose static initializer registers one encoder for both
 * this class and RolloutAssignment.
 */
package app.rollouts;

import encoding.EncoderRegistry;

public abstract class RolloutAssignmentBase  {

    public static final int NO_VERSION = 0;

    static {
        EncoderRegistry registry = new EncoderRegistry();
        registry.register(RolloutAssignmentBase.class, RolloutAssignmentEncoder.INSTANCE);
        registry.register(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
    }
}
