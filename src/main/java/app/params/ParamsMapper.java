package app.params;

import com.google.android.gms.internal.measurement.d4_2;

import jvm.ClassContainer;

import kotlin.jvm.functions.Function1;

import reflect.SerializerRef;

import serialization.DescriptorFactory;
import serialization.PrimitiveSerializers;

import serializers.PolymorphicSerializer;
import serializers.Serializer;

/**
 * Behaviour is chosen by kind. Kinds 0 to 7 map to null, and kind 8 and above resolve a
 * serializer.
 */
public final class ParamsMapper implements Function1 {

    public final int kind;

    public ParamsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        final int i = this.kind;
        switch (i) {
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
            // Lookup order: a serializer built from the Java class, then the built-ins, then a
            // polymorphic one if allowed. The result is null when none applies.
            case 8: {
                SerializerRef type = (SerializerRef) o;
                Serializer serializer = DescriptorFactory.constructSerializer(((ClassContainer) type).getJavaClass(), new Serializer[0]);
                if (serializer == null) {
                    serializer = (Serializer) PrimitiveSerializers.BUILTINS.get(type);
                }
                if (serializer == null && DescriptorFactory.canBePolymorphic(type)) {
                    serializer = new PolymorphicSerializer(type);
                }
                return serializer;
            }
            // Every other kind runs the same lookup as kind 8 but passes a found serializer
            // through d4_2.a. Keep both lookups in step.
            default: {
                SerializerRef type = (SerializerRef) o;
                Serializer serializer = DescriptorFactory.constructSerializer(((ClassContainer) type).getJavaClass(), new Serializer[0]);
                if (serializer == null) {
                    serializer = (Serializer) PrimitiveSerializers.BUILTINS.get(type);
                }
                if (serializer == null && DescriptorFactory.canBePolymorphic(type)) {
                    serializer = new PolymorphicSerializer(type);
                }
                return serializer != null ? d4_2.a(serializer) : null;
            }
        }
    }
}
