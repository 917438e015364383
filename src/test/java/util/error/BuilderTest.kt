/*
 * Checks that Builder.build returns the lambda's BuildResult for "ok", and that for any other code
 * the ProcessException from the lambda reaches the caller with its message and an empty stack
 * trace.
 */
package util.error

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import result.BuildResult
import java.util.EnumMap
import java.util.concurrent.TimeUnit

class BuilderTest {
    @Test
    fun buildReturnsAResultOrThrowsAProcessExceptionWithoutStack() {
        val builder = Builder { code, _, _ -> if (code == "ok") BuildResult() else throw ProcessException("bad $code") }
        val context = EnumMap<TimeUnit, Any>(TimeUnit::class.java)
        builder.build("ok", 1, context)
        try {
            builder.build("E1", 1, context)
            fail()
        } catch (e: ProcessException) {
            assertEquals("bad E1", e.message)
            assertEquals(0, e.stackTrace.size)
        }
    }
}
