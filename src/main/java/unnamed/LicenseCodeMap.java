/*
 * Maps numeric license codes to short names and back. lookupLabel first asks DictionaryLookup
 * under a fixed key and falls back to the built-in 15-entry table only when that gives an empty
 * string, so dictionary labels take precedence.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public abstract class LicenseCodeMap {
    public static final Map<Integer, String> codeToName;
    public static final LinkedHashMap nameToCode;

    /**
     * Example: for 101005 with no dictionary label, the empty result falls through and codeToName
     * gives B2; an unknown code such as 999 gives an empty string.
     */
    public static String lookupLabel(int n) {
        String string = DictionaryLookup.lookupLabel("JSZLX", n);
        if (string.length() > 0) {
            return string;
        }
        Object object = codeToName.get((Object)n);
        string = object != null ? (String)object : "";
        return string;
    }

    static {
        codeToName = MapsKt.mapOf((Pair<? extends Integer, ? extends String>[])new Pair[]{TuplesKt.to(101001, "A1"), TuplesKt.to(101002, "A2"), TuplesKt.to(101003, "A3"), TuplesKt.to(101004, "B1"), TuplesKt.to(101005, "B2"), TuplesKt.to(101006, "C1"), TuplesKt.to(101007, "C2"), TuplesKt.to(101008, "C3"), TuplesKt.to(101009, "C4"), TuplesKt.to(101010, "D"), TuplesKt.to(101011, "E"), TuplesKt.to(101012, "F"), TuplesKt.to(101013, "M"), TuplesKt.to(101014, "N"), TuplesKt.to(101015, "P")});
        // Reverse lookup: code name to numeric code.
        Iterable iterable = codeToName.entrySet();
        // Capacity is derived from the entry count and kept at least 16, so all 15 entries fit
        // without rehashing.
        int n = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
        LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<Object, Object>(n);
        // Each name appears once in codeToName, so no key is overwritten and nameToCode also ends
        // with 15 entries, in codeToName's iteration order.
        for (Object obj2 : iterable) {
            Map.Entry entry = (Map.Entry)obj2;
            Object key = entry.getKey();
            int n2 = ((Number)key).intValue();
            Object value = entry.getValue();
            Pair pair = TuplesKt.to((String)value, (Integer)n2);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        nameToCode = linkedHashMap;
    }
}
