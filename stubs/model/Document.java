// Stands in for the SDK's document model (an agreement document shown for consent).
package model;

public final class Document {

    public final String id;
    public final String version;
    public String name = "";
    public String description = "";

    public Document(String id, String version) {
        this.id = id;
        this.version = version;
    }
}
