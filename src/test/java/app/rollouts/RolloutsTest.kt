/*
 * Tests the value semantics of RolloutAssignment, RolloutsState equality by set contents, and the
 * map an assignment encodes to.
 */
package app.rollouts

import encoding.EncoderRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RolloutsTest {
    /**
     * The defaults give one fixed assignment, and each check varies a single field from it.
     */
    private fun assignment(id: String = "r", variant: String = "v", key: String = "k", value: String = "x", version: Long = 7) =
        RolloutAssignment(id, variant, key, value, version)

    @Test
    fun assignmentsAreEqualOnlyWhenAllFiveFieldsAre() {
        assertEquals(assignment(), assignment())
        assertEquals(assignment().hashCode(), assignment().hashCode())
        for (other in listOf(assignment(id = "r2"), assignment(variant = "v2"), assignment(key = "k2"),
                assignment(value = "y"), assignment(version = 8))) {
            assertNotEquals(assignment(), other)
            // The hash codes differ for each of these variants as well, although equal hashes
            // would be allowed in general.
            assertNotEquals(assignment().hashCode(), other.hashCode())
        }
        assertEquals(RolloutsState(hashSetOf(assignment())), RolloutsState(hashSetOf(assignment())))
        assertNotEquals(RolloutsState(hashSetOf(assignment())), RolloutsState(hashSetOf(assignment(version = 8))))
    }

    @Test
    fun loadingRegistersTheRolloutAssignmentEncoder() {
        // templateVersion is expected as the Long 7L, because an Int 7 would not equal it when the
        // maps are compared.
        assertEquals(mapOf("rolloutId" to "r", "variantId" to "v", "parameterKey" to "k",
            "parameterValue" to "x", "templateVersion" to 7L), EncoderRegistry.encode(assignment()))
    }
}
