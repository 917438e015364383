/*
 * Turns a raw string map into a Document. The id and version are required, while name and
 * description are optional overrides. The names from PROPERTIES are the map keys, so renaming a
 * property changes which key is read.
 */
package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import model.Document;

public final class DocumentParams {

    /**
     * Kept without a default, so lookups of required keys fail at once.
     */
    public final Map<String, String> rawValues;
    public final Map<String, Object> mappedValues;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(DocumentParams.class, "documentId", "getDocumentId()Ljava/lang/String;", 0),
            Reflection.property1(new PropertyReference1Impl(DocumentParams.class, "documentVersion", "getDocumentVersion()Ljava/lang/String;", 0)),
            new PropertyReference1Impl(DocumentParams.class, "documentName", "getDocumentName()Ljava/lang/String;", 0),
            new PropertyReference1Impl(DocumentParams.class, "documentDescription", "getDocumentDescription()Ljava/lang/String;", 0)
    };

    public DocumentParams(Map<String, String> rawValues) {
        this.rawValues = rawValues;
        this.mappedValues = MapsKt.withDefault(rawValues, new DefaultProvider(23));
    }

    public Document build() {
        // MapsKt.getValue on a map without a default throws NoSuchElementException, so a missing
        // documentId or documentVersion stops build; {documentId=d1, documentVersion=2} builds
        // Document(d1, 2).
        Document doc = new Document((String) MapsKt.getValue(rawValues, PROPERTIES[0].getName()), (String) MapsKt.getValue(rawValues, PROPERTIES[1].getName()));
        String name = (String) MapsKt.getValue(mappedValues, PROPERTIES[2].getName());
        // Only a non-null value, taken from the map or its default, replaces what the constructor
        // set.
        if (name != null) {
            doc.name = name;
        }
        String description = (String) MapsKt.getValue(mappedValues, PROPERTIES[3].getName());
        if (description != null) {
            doc.description = description;
        }
        return doc;
    }
}
