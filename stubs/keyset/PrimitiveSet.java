// Stand-in for the outside keyset of primitives, grouped by output prefix.
package keyset;

import annotations.MonitoringAnnotations;

import bytes.Bytes;

import crypto.KeyEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveSet {

    public final ConcurrentMap<Object, List<KeyEntry>> entries = new ConcurrentHashMap<>();
    public final KeyEntry primary;
    public final MonitoringAnnotations annotations;

    public PrimitiveSet(List<KeyEntry> keys, KeyEntry primary, MonitoringAnnotations annotations) {
        for (KeyEntry entry : keys) {
            entries.computeIfAbsent(Bytes.copyFrom(entry.identifier), k -> new ArrayList<>()).add(entry);
        }
        this.primary = primary;
        this.annotations = annotations;
    }

    public List<KeyEntry> getPrimitive(byte[] prefix) {
        return entries.getOrDefault(Bytes.copyFrom(prefix), Collections.emptyList());
    }
}
