/*
 * Tests the MAC wrapper that MacWrapperFactory builds from a PrimitiveSet of key entries. The
 * wrapper's tag is the primary's prefix followed by its MAC, and a LEGACY key MACs the data plus
 * one zero byte. Verification accepts tags from prefixed keys and bare tags from RAW keys, and
 * rejects a changed MAC or a tag only as long as the prefix. Building the wrapper fails when an
 * entry's identifier differs from the prefix that its type and id call for.
 */
package security.mac

import annotations.MonitoringAnnotations
import com.google.crypto.tink.proto.OutputPrefixType
import crypto.Key
import crypto.KeyEntry
import crypto.Mac
import keyset.PrimitiveSet
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec

class MacWrapperTest {
    /**
     * Real HMAC-SHA256 under a 32-byte key filled with the seed, so different seeds give different
     * tags; verify compares the tags in constant time through MessageDigest.isEqual.
     */
    private class Hmac(seed: Int) : Mac {
        private val key = SecretKeySpec(ByteArray(32) { seed.toByte() }, "HmacSHA256")
        override fun computeMac(data: ByteArray): ByteArray =
            javax.crypto.Mac.getInstance("HmacSHA256").run { init(key); doFinal(data) }
        override fun verify(tag: ByteArray, data: ByteArray) {
            if (!MessageDigest.isEqual(tag, computeMac(data))) throw GeneralSecurityException("bad")
        }
    }

    private val data = "hello".toByteArray()

    private fun entry(mac: Mac, type: OutputPrefixType, id: Int, identifier: ByteArray) =
        KeyEntry(mac, MacKey("HMAC", type, id), identifier, type)

    private fun wrap(primary: KeyEntry, vararg others: KeyEntry, notes: Map<String, String> = emptyMap()) =
        MacWrapperFactory.INSTANCE.createPrimitive(
            PrimitiveSet(listOf(primary, *others), primary, MonitoringAnnotations(notes))) as Mac

    private fun assertFails(message: String, tag: ByteArray, mac: Mac) =
        assertEquals(message, assertThrows(GeneralSecurityException::class.java) { mac.verify(tag, data) }.message)

    @Test
    fun prefixedPrimaryAndRawKeyComputeAndVerify() {
        // The TINK prefix is byte 1 followed by the key id 7 in four big-endian bytes, as the
        // wrong-prefix message for ids 7 and 8 shows.
        val prefix = byteArrayOf(1, 0, 0, 0, 7)
        val wrapper = wrap(entry(Hmac(1), OutputPrefixType.TINK, 7, prefix),
            entry(Hmac(2), OutputPrefixType.RAW, 8, Key.RAW_PREFIX))
        val tag = wrapper.computeMac(data)
        assertArrayEquals(prefix + Hmac(1).computeMac(data), tag)
        wrapper.verify(tag, data)
        wrapper.verify(Hmac(2).computeMac(data), data)
        // Byte 9 lies past the five prefix bytes, so the prefix still matches the primary but the
        // MAC no longer does.
        tag[9]++
        assertFails("invalid MAC", tag, wrapper)
        assertFails("tag too short", tag.copyOf(5), wrapper)
    }

    @Test
    fun legacyPrimaryMacsDataWithZeroByte() {
        val prefix = byteArrayOf(0, 0, 0, 0, 9)
        val wrapper = wrap(entry(Hmac(3), OutputPrefixType.LEGACY, 9, prefix), notes = mapOf("k" to "v"))
        val tag = wrapper.computeMac(data)
        assertArrayEquals(prefix + Hmac(3).computeMac(data + 0), tag)
        wrapper.verify(tag, data)
    }

    @Test
    fun keyWithOtherPrefixIsRejected() {
        val e = assertThrows(GeneralSecurityException::class.java) {
            wrap(entry(Hmac(1), OutputPrefixType.TINK, 7, byteArrayOf(1, 0, 0, 0, 8)))
        }
        assertEquals("Mac Key with parameters HMAC has wrong output prefix (0100000007) instead of (0100000008)", e.message)
    }
}
