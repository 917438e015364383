/*
 * Exposes an extension's raw parameter values as a map whose default provider answers null for
 * every key.
 */
package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ExtensionParser {

    public final Map<String, Object> rawValues;

    public ExtensionParser(Map<String, Object> rawValues) {
        this.rawValues = rawValues;
    }

    /**
     * The extension's values, read by key like the other parameter maps: an absent key reads as null.
     */
    public Map<String, Object> parse() {
        // Tag 24 selects no special default, because DefaultProvider returns null for any key.
        return MapsKt.withDefault(rawValues, new DefaultProvider(24));
    }
}
