package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class IndexedItemsParams {

    public final Map<String, Object> values;

    /**
     * index is a primitive int, while itemsCount is a nullable Integer, as their descriptors show.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("index", 0, "getIndex()I", IndexedItemsParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, IndexedItemsParams.class, "itemsCount", "getItemsCount()Ljava/lang/Integer;", 0)
    };

    public IndexedItemsParams(Map<String, String> rawValues) {
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(26));
    }
}
