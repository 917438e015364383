/*
 * Holds consent parameters as a string map wrapped with a default-value function, plus a lazily
 * built value from ProviderThunk. PROPERTIES gives Kotlin property references with their JVM
 * getter signatures, in this order: all, documentId, version, name, documentDescription and
 * consentDocuments.
 */
package app.params;

import app.process.DefaultProvider;
import app.process.ProviderThunk;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty1;

public final class ConsentParams {

    public final Map<String, Object> values;
    public final Lazy lazyDocs;

    public static final KProperty1[] PROPERTIES = new KProperty1[]{new PropertyReference1Impl(ConsentParams.class, "all", "getAll()Z", 0), Reflection.property1(new PropertyReference1Impl(ConsentParams.class, "documentId", "getDocumentId()Ljava/lang/String;", 0)), new PropertyReference1Impl(ConsentParams.class, "version", "getVersion()Ljava/lang/String;", 0), new PropertyReference1Impl(ConsentParams.class, "name", "getName()Ljava/lang/String;", 0), new PropertyReference1Impl(ConsentParams.class, "documentDescription", "getDocumentDescription()Ljava/lang/String;", 0), new PropertyReference1Impl(ConsentParams.class, "consentDocuments", "getConsentDocuments()Ljava/util/List;", 0)};

    public ConsentParams(Map<String, String> rawValues) {
        // withDefault returns a view over rawValues: plain get still gives null for a missing key,
        // while MapsKt.getValue calls the DefaultProvider instead.
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(25));
        // LazyKt.lazy with no mode is synchronized, so the thunk runs on first access and, once it
        // succeeds, not again, even across threads.
        this.lazyDocs = LazyKt.lazy(new ProviderThunk(this, 15));
    }
}
