/*
 * Immutable value type for one rollout assignment, made of the rollout and variant ids, a
 * parameter key and value, and a template version. equals, hashCode and toString cover all five
 * fields. Two instances with equal fields are therefore interchangeable as set members or map
 * keys.
 */
package app.rollouts;

public final class RolloutAssignment extends RolloutAssignmentBase {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(
            String rolloutId,
            String variantId,
            String parameterKey,
            String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    /**
     * Example output: RolloutAssignment{rolloutId=r1, variantId=v1, parameterKey=k,
     * parameterValue=on, templateVersion=3}.
     */
    @Override
    public String toString() {
        return "RolloutAssignment{"
                + "rolloutId="
                + rolloutId
                + ", "
                + "variantId="
                + variantId
                + ", "
                + "parameterKey="
                + parameterKey
                + ", "
                + "parameterValue="
                + parameterValue
                + ", "
                + "templateVersion="
                + templateVersion
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutAssignmentBase) {
            RolloutAssignment that = (RolloutAssignment) o;
            // All four strings must be non-null here, or equals throws NullPointerException.
            return this.rolloutId.equals(that.rolloutId)
                    && this.variantId.equals(that.variantId)
                    && this.parameterKey.equals(that.parameterKey)
                    && this.parameterValue.equals(that.parameterValue)
                    && this.templateVersion == that.templateVersion;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, in the same field order that
        // equals compares; keep the two in step so equal objects hash alike.
        int hash = 1;
        hash *= 1000003;
        hash ^= rolloutId.hashCode();
        hash *= 1000003;
        hash ^= variantId.hashCode();
        hash *= 1000003;
        hash ^= parameterKey.hashCode();
        hash *= 1000003;
        hash ^= parameterValue.hashCode();
        hash *= 1000003;
        // Folds the long's high half into its low half: templateVersion 0x100000002 gives 1 ^
        // 0x100000002, which is 3 once cast to int.
        hash ^= (int) ((templateVersion >>> 32) ^ templateVersion);
        return hash;
    }
}
