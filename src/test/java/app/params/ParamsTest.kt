/*
 * Tests the params classes built from raw maps. It covers reading values by property, building
 * documents, the lazy consent and transition values, and the serializer lookup in ParamsMapper.
 */
package app.params

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

@Suppress("UNCHECKED_CAST")
fun raw(vararg entries: Pair<String, Any?>) = mapOf(*entries) as Map<String, String>

/**
 * Builds a document map whose name is "Doc " followed by the id, which the consent and provider
 * tests check against.
 */
fun doc(id: String) = mapOf("documentId" to id, "documentVersion" to "1", "documentName" to "Doc $id")

enum class Level { Low, High }

class ParamsTest {
    @Test
    fun readsValuesByPropertyNameAndAbsentKeysAsNull() {
        val error = ErrorParams(raw("errorCode" to "E42", "errorName" to "timeout"))
        assertEquals("E42", error.values.getValue(ErrorParams.PROPERTIES[0].name))
        assertEquals("timeout", error.values.getValue(ErrorParams.PROPERTIES[1].name))
        // Here PROPERTIES[0] and [1] resolve to errorCode and errorName. The third property has no
        // key in the map, so it reads as null.
        assertNull(error.values.getValue(ErrorParams.PROPERTIES[2].name))
        assertEquals(40, ProgressParams(raw("percentProgress" to 40)).percentProgress)
        assertNull(ProgressParams(raw()).percentProgress)
        assertEquals(1.5, RateChangeParams(raw("newRate" to 1.5)).values.getValue(RateChangeParams.PROPERTIES[1].name))
        assertNull(PageParams(raw()).values.getValue(PageParams.PROPERTIES[2].name))
    }

    @Test
    fun buildsDocumentKeepingItsOwnDescription() {
        val document = DocumentParams(raw("documentId" to "terms", "documentVersion" to "3", "documentName" to "Terms of use")).build()
        // No description was given, yet the built document holds an empty string rather than null.
        assertEquals(listOf("terms", "3", "Terms of use", ""), listOf(document.id, document.version, document.name, document.description))
    }

    @Test
    fun consentBuildsItsDocumentsInOrder() {
        val docs = ConsentParams(raw("all" to true, "consentDocuments" to listOf(doc("a"), doc("b")))).lazyDocs.value as List<model.Document>
        assertEquals(listOf("a", "b"), docs.map { it.id })
        // Without consentDocuments the lazy list is null, not empty.
        assertNull(ConsentParams(raw("all" to true)).lazyDocs.value)
    }

    /**
     * The test passes only if the last line throws, and the two checks before it must hold first.
     */
    @Test(expected = IllegalArgumentException::class)
    fun transitionIdIsParsedAsUuid() {
        val id = UUID.randomUUID()
        assertEquals(id, TransitionParams(raw("id" to id.toString())).lazyValues.value)
        assertNull(TransitionParams(raw()).lazyValues.value)
        TransitionParams(raw("id" to "not-a-uuid")).lazyValues.value
    }

    @Test
    fun looksUpSerializers() {
        assertEquals("app.params.Level", (ParamsMapper(8).invoke(Level::class) as kotlinx.serialization.KSerializer<*>).descriptor.serialName)
        assertEquals(String.serializer(), ParamsMapper(8).invoke(String::class))
        assertTrue(ParamsMapper(8).invoke(CharSequence::class) is PolymorphicSerializer<*>)
        assertNull(ParamsMapper(8).invoke(ParamsTest::class))
        val nullable = ParamsMapper(9).invoke(String::class) as kotlinx.serialization.KSerializer<*>
        assertTrue(nullable.descriptor.isNullable)
        // Tag 9 returns a nullable serializer, and an unknown class still gives null. The loop
        // after this line checks that tags 0 to 7 return nothing, even for String.
        assertNull(ParamsMapper(9).invoke(ParamsTest::class))
        (0..7).forEach { assertNull(ParamsMapper(it).invoke(String::class)) }
    }
}
