// Stands in for kotlinx-serialization's internal descriptor of a polymorphic base class.
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/**
 * Identity equality here, unlike the library's.
 */
class ContextDescriptor(original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName = "${original.serialName}<${kClass.simpleName}>"
}
