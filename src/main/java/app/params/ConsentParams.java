package app.params;

import app.process.DefaultProvider;
import app.process.ProviderThunk;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class ConsentParams {

    public final Map<String, Object> values;
    public final Lazy lazyDocs;

    /**
     * The names of these refs are the keys read from values. all is a primitive boolean and
     * consentDocuments is a List.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[]{new PropertyReference("all", 0, "getAll()Z", ConsentParams.class), PropertyFactory.create(ReflectionSupport.FACTORY, ConsentParams.class, "documentId", "getDocumentId()Ljava/lang/String;", 0), new PropertyReference("version", 0, "getVersion()Ljava/lang/String;", ConsentParams.class), new PropertyReference("name", 0, "getName()Ljava/lang/String;", ConsentParams.class), new PropertyReference("documentDescription", 0, "getDocumentDescription()Ljava/lang/String;", ConsentParams.class), new PropertyReference("consentDocuments", 0, "getConsentDocuments()Ljava/util/List;", ConsentParams.class)};

    public ConsentParams(Map<String, String> rawValues) {
        // values is assigned before this is handed to ProviderThunk, so it is already set there.
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(25));
        this.lazyDocs = LazyKt.lazy(new ProviderThunk(this, 15));
    }
}
