/*
 * Orders ZipEntry2 objects by their key fields using Kotlin's compareValues, which ranks a null
 * key before any non-null one.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// 排序
public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ZipEntry2)left).key, ((ZipEntry2)right).key);
    }
}
