package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import model.Document;

import properties.PropertyFactory;

public final class DocumentParams {

    public final Map<String, String> rawValues;
    public final Map<String, Object> mappedValues;

    /**
     * build reads these by index 0 to 3, so reordering changes which key is looked up.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("documentId", 0, "getDocumentId()Ljava/lang/String;", DocumentParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, DocumentParams.class, "documentVersion", "getDocumentVersion()Ljava/lang/String;", 0),
            new PropertyReference("documentName", 0, "getDocumentName()Ljava/lang/String;", DocumentParams.class),
            new PropertyReference("documentDescription", 0, "getDocumentDescription()Ljava/lang/String;", DocumentParams.class)
    };

    public DocumentParams(Map<String, String> rawValues) {
        this.rawValues = rawValues;
        this.mappedValues = MapsKt.withDefault(rawValues, new DefaultProvider(23));
    }

    public Document build() {
        // Id and version come from rawValues. Name and description come from mappedValues and
        // overwrite the document's values only when non-null.
        Document doc = new Document((String) MapsKt.getValue(rawValues, PROPERTIES[0].getName()), (String) MapsKt.getValue(rawValues, PROPERTIES[1].getName()));
        String name = (String) MapsKt.getValue(mappedValues, PROPERTIES[2].getName());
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
