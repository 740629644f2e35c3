/*
 * Builds and fills one of three mutable collections chosen by kind: 0 gives an ArrayList, 1 a
 * HashSet and any other value a LinkedHashSet. a creates the empty collection, c presizes it, k
 * inserts elements, b, d and e read its size or iterate it, and j hands the same object back after
 * a cast. Most methods cast their argument to the class that kind selects, so a collection built
 * by a factory of another kind fails with ClassCastException in b, c, j and k.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class CollectionFactory extends ci {
    /**
     * Chooses the branch in every switch and never changes after construction, so one instance
     * always works with the same collection class.
     */
    public final int kind;
    /**
     * Built once in the constructor from the collection type's own descriptor; only the numeric
     * tag passed alongside it depends on kind.
     */
    public final SingleElementDescriptor descriptor;

    public CollectionFactory(CollectionType collectionType, int kind) {
        super(collectionType);
        this.kind = kind;
        // Kind 1 passes tag 2, kind 2 passes tag 3, and 0 or any other value passes tag 1;
        // requireNonNull throws NullPointerException at once when the collection type returns no
        // descriptor.
        switch (kind) {
            case 1:
                this.descriptor = new CollectionDescriptor(Objects.requireNonNull(collectionType.getDescriptor()), 2);
                return;
            case 2:
                this.descriptor = new CollectionDescriptor(Objects.requireNonNull(collectionType.getDescriptor()), 3);
                return;
            default:
                this.descriptor = new CollectionDescriptor(Objects.requireNonNull(collectionType.getDescriptor()), 1);
        }
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new HashSet();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final int b(Object cursor) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) cursor;
                return arrayList.size();
            case 1:
                HashSet hashSet = (HashSet) cursor;
                return hashSet.size();
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) cursor;
                return linkedHashSet.size();
        }
    }

    @Override
    public final void c(int i, Object obj) {
        // Only the list can be presized with i; for the two set kinds the argument is cast and i
        // is ignored.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                arrayList.ensureCapacity(i);
                return;
            case 1:
                HashSet hashSet = (HashSet) obj;
                return;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                return;
        }
    }

    @Override
    public final Iterator d(Object obj) {
        // Accepts any Collection, unlike b, which also checks that the argument is the class this
        // kind expects.
        Collection collection = (Collection) obj;
        return collection.iterator();
    }

    @Override
    public final int e(Object obj) {
        // Gives the same count as b for a matching collection but skips the kind-specific cast.
        Collection collection = (Collection) obj;
        return collection.size();
    }

    @Override
    public final ir0 getDescriptor() {
        // Every branch returns the same field; the cast succeeds because the constructor always
        // stores a CollectionDescriptor.
        switch (this.kind) {
            case 0:
                return (CollectionDescriptor) this.descriptor;
            case 1:
                return (CollectionDescriptor) this.descriptor;
            default:
                return (CollectionDescriptor) this.descriptor;
        }
    }

    @Override
    public final Object i(Object obj) {
        // No branch returns a value: each runs throw null, which the JVM raises as a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final Object j(Object obj) {
        // Returns its argument unchanged; the cast only verifies that it is the collection class
        // for this kind.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                return arrayList;
            case 1:
                HashSet hashSet = (HashSet) obj;
                return hashSet;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                return linkedHashSet;
        }
    }

    @Override
    public final void k(int i, Object obj, Object obj2) {
        // For the list, i is the insertion index and must lie between 0 and size, or ArrayList
        // throws IndexOutOfBoundsException; with size 2, i = 2 appends. The sets ignore i, and
        // adding an element already present leaves them unchanged.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                arrayList.add(i, obj2);
                return;
            case 1:
                HashSet hashSet = (HashSet) obj;
                hashSet.add(obj2);
                return;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                linkedHashSet.add(obj2);
        }
    }
}
