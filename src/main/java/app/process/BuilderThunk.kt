/*
 * Fills a class descriptor for a polymorphic value with two elements: a string type name, and a
 * contextual value named after the serializer's base class. The payload has to be a
 * PolymorphicSerializer, or the cast fails with ClassCastException.
 */
package app.process

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A descriptor builder's action selected by [tag] on [payload]. Tag 14 adds the elements of a
 * polymorphic value: its type name and the value, contextual to the payload's base class.
 */
class BuilderThunk(@JvmField val payload: Any?, @JvmField val tag: Int) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val baseClass = (payload as PolymorphicSerializer<*>).baseClass
        builder.element("type", String.serializer().descriptor)
        // For a base class whose simple name is Shape, the value element's descriptor is named
        // kotlinx.serialization.Polymorphic<Shape>.
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
    }
}
