/*
 * Acts as a one-argument Kotlin function whose behaviour is chosen by kind. Kinds 0 to 7 serve as
 * map default functions that answer null for any key. Every other kind resolves a
 * kotlinx.serialization serializer for a KClass argument. The lookup first tries a serializer
 * built from the Java class with no type arguments, then a built-in primitive serializer, and
 * finally a PolymorphicSerializer if the type is an interface.
 */
package app.params;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.internal.PrimitivesKt;

public final class ParamsMapper implements Function1 {

    public final int kind;

    public ParamsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Negative kinds, and any kind above 8, fall through to default.
        switch (this.kind) {
            // Parameter maps have no default value for a missing key.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return null;
            case 8: {
                // The argument must be a KClass backed by a Java class, or the casts throw
                // ClassCastException; the result is still null when no step finds a serializer.
                KClass type = (KClass) o;
                KSerializer serializer = PlatformKt.constructSerializerForGivenTypeArgs(((ClassBasedDeclarationContainer) type).getJClass(), new KSerializer[0]);
                if (serializer == null) {
                    serializer = PrimitivesKt.builtinSerializerOrNull(type);
                }
                if (serializer == null && PlatformKt.isInterface(type)) {
                    serializer = new PolymorphicSerializer(type);
                }
                return serializer;
            }
            // Every other kind runs the same lookup as kind 8 but passes a found serializer
            // through getNullable. Keep both lookups in step.
            default: {
                KClass type = (KClass) o;
                KSerializer serializer = PlatformKt.constructSerializerForGivenTypeArgs(((ClassBasedDeclarationContainer) type).getJClass(), new KSerializer[0]);
                if (serializer == null) {
                    serializer = PrimitivesKt.builtinSerializerOrNull(type);
                }
                if (serializer == null && PlatformKt.isInterface(type)) {
                    serializer = new PolymorphicSerializer(type);
                }
                // A found serializer is wrapped so it also handles null values; a non-interface
                // type with no serializer gives null.
                return serializer != null ? BuiltinSerializersKt.getNullable(serializer) : null;
            }
        }
    }
}
