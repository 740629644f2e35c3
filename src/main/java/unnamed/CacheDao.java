/*
 * One class serves several unrelated jobs, chosen by kind and by the constructor that built it,
 * and factory and cache change type with the job. Built from a table name (kind 7), it collects
 * ColumnDef entries through addColumn and renders them with buildCreateTableSql. Built from a
 * Function1 or Function2, it memoizes that function's result per Java class in serializerFor, or
 * also per argument types in serializerWithArgs. Built with a WindowInsetsListener and an
 * InsetsPadding, it forwards window insets. The static helpers map cache rows to and from
 * ContentValues and Cursors.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class CacheDao implements OnApplyWindowInsetsListener {
    public static String tableName;
    /**
     * Selects the branch in serializerFor and serializerWithArgs; the constructors also use it to
     * choose which map backs cache.
     */
    public final int kind;
    /**
     * Holds the table name, the Function1 or Function2 to memoize, or the WindowInsetsListener,
     * depending on the constructor; methods cast it without checking.
     */
    public Object factory;
    /**
     * Holds the column list, the map of memoized results, or the InsetsPadding; it must match what
     * the called method casts it to, or a ClassCastException follows.
     */
    public Object cache;

    /**
     * Kind 3 gets a ConcurrentHashMap, which the default branch of serializerFor reads; any other
     * kind gets a ClassKeyedMap, which only kind 1 of serializerFor reads.
     */
    public CacheDao(Function1 function1, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.factory = function1;
                this.cache = new ConcurrentHashMap();
                return;
            default:
                this.factory = function1;
                this.cache = new ClassKeyedMap();
                return;
        }
    }

    /**
     * Null or already-closed cursors are skipped, so this can be called whatever state the cursor
     * is in.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Writes the columns key, localExpire, head and data, where head and data hold the output of
     * x20.b. fromCursor reads them back through x20.c, so the two methods must agree on column
     * names.
     */
    public static ContentValues toContentValues(yb info) {
        ContentValues values = new ContentValues();
        values.put("key", info.key);
        values.put("localExpire", info.localExpire);
        values.put("head", x20.b(info.responseHeaders));
        values.put("data", x20.b(info.data));
        return values;
    }

    /**
     * Each column is looked up by name, so column order in the table does not matter; the head
     * blob is cast to n20 after x20.c.
     */
    public static yb fromCursor(Cursor cursor) {
        yb info = new yb();
        info.key = cursor.getString(cursor.getColumnIndex("key"));
        info.localExpire = cursor.getLong(cursor.getColumnIndex("localExpire"));
        info.responseHeaders = (n20) x20.c(cursor.getBlob(cursor.getColumnIndex("head")));
        info.data = x20.c(cursor.getBlob(cursor.getColumnIndex("data")));
        return info;
    }

    /**
     * Only usable on an instance built from a table name, since cache is cast to ArrayList;
     * columns render in the order added.
     */
    public void addColumn(ColumnDef columnDef) {
        ArrayList arrayList = (ArrayList) this.cache;
        arrayList.add(columnDef);
    }

    /**
     * A plain column renders as name, type, optional NOT NULL and PRIMARY KEY, then a comma; a
     * ColumnDef with compositeKeys renders as a table-level PRIMARY KEY clause instead. For table
     * t with a INTEGER (notNull), b TEXT, then composite keys {a, b}, the result is CREATE TABLE
     * IF NOT EXISTS t(a INTEGER NOT NULL,b TEXT,PRIMARY KEY (a,b)).
     */
    public String buildCreateTableSql() {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        builder.append((String) this.factory);
        builder.append('(');
        for (Object obj : (ArrayList) this.cache) {
            ColumnDef def = (ColumnDef) obj;
            String[] keyColumns = def.compositeKeys;
            if (keyColumns != null) {
                builder.append("PRIMARY KEY (");
                for (String str : keyColumns) {
                    builder.append(str);
                    builder.append(",");
                }
                // Drops the comma after the last key name; no comma follows the closing
                // parenthesis.
                builder.deleteCharAt(builder.length() - 1);
                builder.append(")");
            } else {
                builder.append(def.name);
                builder.append(" ");
                builder.append(def.type);
                if (def.notNull) {
                    builder.append(" NOT NULL");
                }
                if (def.primaryKey) {
                    builder.append(" PRIMARY KEY");
                }
                builder.append(",");
            }
        }
        // Only a plain column leaves a trailing comma, so this trims it when such a column came
        // last; with no columns the result ends in ().
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(')');
        return builder.toString();
    }

    /**
     * Returns the memoized serializer for the class, running the factory only when no stored value
     * is found.
     */
    public t50 serializerFor(KClass kClass) {
        switch (this.kind) {
            case 1:
                // If get returns null, the getClass call below throws NullPointerException, so
                // kind 1 needs an entry already present for the class.
                Object entry = ((ClassKeyedMap) this.cache).get(JvmClassMappingKt.getJavaClass(kClass));
                entry.getClass();
                WeakCacheEntry weakCacheEntry = (WeakCacheEntry) entry;
                Object obj = weakCacheEntry.reference.get();
                // A cleared reference is rebuilt through createValue, using a CallbackInvoker
                // bound to this instance and the class.
                if (obj == null) {
                    obj = weakCacheEntry.createValue(new CallbackInvoker(3, this, kClass));
                }
                return ((SerializerHolder) obj).serializer;
            default:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.cache;
                Class javaClass = JvmClassMappingKt.getJavaClass(kClass);
                Object serializer = concurrentHashMap.get(javaClass);
                // Two threads may both run the factory here, but putIfAbsent keeps only the first
                // holder, and every caller returns that one.
                if (serializer == null) {
                    serializer = new SerializerHolder((t50) ((Function1) this.factory).invoke(kClass));
                    Object tmp = concurrentHashMap.putIfAbsent(javaClass, serializer);
                    if (tmp != null) {
                        serializer = tmp;
                    }
                }
                return ((SerializerHolder) serializer).serializer;
        }
    }

    /**
     * A thrown exception is stored as a failed Result, so the same class and arguments never rerun
     * the factory. unbox_impl hands back the stored value as is, either the serializer or the
     * failure object, without throwing.
     */
    public Object serializerWithArgs(KClass kClass, ArrayList arrayList) {
        switch (this.kind) {
            case 2:
                Object entry = ((ClassKeyedMap) this.cache).get(JvmClassMappingKt.getJavaClass(kClass));
                entry.getClass();
                WeakCacheEntry weakCacheEntry = (WeakCacheEntry) entry;
                Object obj = weakCacheEntry.reference.get();
                if (obj == null) {
                    obj = weakCacheEntry.createValue(new RegistryFactory());
                }
                ConcurrentRegistry concurrentRegistry = (ConcurrentRegistry) obj;
                // The key wraps each KType in a TypeRef and keeps argument order, so the same
                // types in another order form a separate entry; the factory still receives the
                // original KType list.
                ArrayList typeRefs = new ArrayList(CollectionsKt.j(arrayList));
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    typeRefs.add(new TypeRef((KType) arrayList.get(i)));
                }
                ConcurrentHashMap concurrentHashMap = concurrentRegistry.registry;
                Object cached = concurrentHashMap.get(typeRefs);
                if (cached == null) {
                    Object value;
                    try {
                        Result.Companion companion = Result.Companion;
                        value = Result.constructor_impl((t50) ((Function2) this.factory).invoke(kClass, arrayList));
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        value = Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    Result boxed = Result.box_impl(value);
                    // If another thread stored a result first, that result wins and this thread's
                    // result is dropped.
                    Object tmp = concurrentHashMap.putIfAbsent(typeRefs, boxed);
                    cached = tmp == null ? boxed : tmp;
                }
                cached.getClass();
                return ((Result) cached).unbox_impl();
            default:
                // Default kinds create the per-class ConcurrentRegistry on first use instead of
                // requiring it to exist already.
                ConcurrentHashMap registries = (ConcurrentHashMap) this.cache;
                Class javaClass = JvmClassMappingKt.getJavaClass(kClass);
                Object registryEntry = registries.get(javaClass);
                if (registryEntry == null) {
                    registryEntry = new ConcurrentRegistry();
                    Object tmp = registries.putIfAbsent(javaClass, registryEntry);
                    if (tmp != null) {
                        registryEntry = tmp;
                    }
                }
                ConcurrentRegistry registry = (ConcurrentRegistry) registryEntry;
                ArrayList argTypeRefs = new ArrayList(CollectionsKt.j(arrayList));
                int argCount = arrayList.size();
                for (int i = 0; i < argCount; i++) {
                    argTypeRefs.add(new TypeRef((KType) arrayList.get(i)));
                }
                ConcurrentHashMap results = registry.registry;
                Object result = results.get(argTypeRefs);
                if (result == null) {
                    Object value;
                    try {
                        Result.Companion companion = Result.Companion;
                        value = Result.constructor_impl((t50) ((Function2) this.factory).invoke(kClass, arrayList));
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        value = Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    Result boxed = Result.box_impl(value);
                    Object tmp = results.putIfAbsent(argTypeRefs, boxed);
                    result = tmp == null ? boxed : tmp;
                }
                result.getClass();
                return ((Result) result).unbox_impl();
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Each dispatch hands the listener a fresh copy of the stored padding, so nothing the
        // listener does to it changes the stored values, and every call starts from the same
        // baseline.
        WindowInsetsListener windowInsetsListener = (WindowInsetsListener) this.factory;
        InsetsPadding insetsPadding = (InsetsPadding) this.cache;
        InsetsPadding paddingCopy = new InsetsPadding();
        paddingCopy.left = insetsPadding.left;
        paddingCopy.top = insetsPadding.top;
        paddingCopy.right = insetsPadding.right;
        paddingCopy.bottom = insetsPadding.bottom;
        return windowInsetsListener.onApplyWindowInsets(view, windowInsetsCompat, paddingCopy);
    }

    /**
     * Stores the three parts exactly as given, with no kind-specific setup.
     */
    public CacheDao(int kind, Object factory, Object cache) {
        this.kind = kind;
        this.factory = factory;
        this.cache = cache;
    }

    /**
     * Starts an empty column list for the named table. Kind 7 falls into the default branches of
     * the serializer methods, whose map casts fail on an ArrayList.
     */
    public CacheDao(String name) {
        this.kind = 7;
        this.factory = name;
        this.cache = new ArrayList();
    }

    /**
     * Leaves factory and cache null; every instance method fails on them unless they are assigned
     * afterwards.
     */
    public CacheDao(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 gets a ConcurrentHashMap for the default branch of serializerWithArgs; other kinds
     * get a ClassKeyedMap, which only kind 2 there reads.
     */
    public CacheDao(int kind, Function2 function2) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.factory = function2;
                this.cache = new ConcurrentHashMap();
                return;
            default:
                this.factory = function2;
                this.cache = new ClassKeyedMap();
                return;
        }
    }
}
