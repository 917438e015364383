/*
 * Wraps raw page fields (url, title, referrer) in a map whose default function is ParamsMapper
 * kind 2.
 */
package app.params;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class PageParams {

    public final Map<String, Object> values;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(PageParams.class, "url", "getUrl()Ljava/lang/String;", 0),
            Reflection.property1(new PropertyReference1Impl(PageParams.class, "title", "getTitle()Ljava/lang/String;", 0)),
            new PropertyReference1Impl(PageParams.class, "referrer", "getReferrer()Ljava/lang/String;", 0)
    };

    public PageParams(Map<String, String> rawValues) {
        // Kind 2 returns null, so MapsKt.getValue on a missing key yields null instead of throwing
        // NoSuchElementException.
        this.values = MapsKt.withDefault(rawValues, new ParamsMapper(2));
    }
}
