/*
 * Writes a rollout assignment into an encoder's field map under five fixed names, one entry per
 * field.
 */
package app.rollouts;

import java.util.Map;

import encoding.ObjectEncoder;

/**
 * Encodes a rollout assignment's five fields.
 */
public final class RolloutAssignmentEncoder implements ObjectEncoder<RolloutAssignmentBase> {

    /**
     * The encoder keeps no state, so one shared instance serves every caller, and the private
     * constructor keeps it the only one.
     */
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    private RolloutAssignmentEncoder() {
    }

    @Override
    public void encode(RolloutAssignmentBase value, Map<String, Object> fields) {
        // The value must be a RolloutAssignment; any other RolloutAssignmentBase fails this cast
        // with ClassCastException.
        RolloutAssignment assignment = (RolloutAssignment) value;
        fields.put("rolloutId", assignment.rolloutId);
        fields.put("variantId", assignment.variantId);
        fields.put("parameterKey", assignment.parameterKey);
        fields.put("parameterValue", assignment.parameterValue);
        fields.put("templateVersion", assignment.templateVersion);
    }
}
