/*
 * Typed helpers over SharedPreferences whose reads and writes dispatch on a value's runtime type:
 * String, Long, Integer or Boolean. Each helper works either on a named file opened in private
 * mode or on the shared default preferences. loadUserMap and loadJson read a stored JSON string
 * and parse it with Gson, returning null for an empty string. clearAllData empties the default
 * file and two other named files.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quadavel.driver.App;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PreferenceUtils {
    /**
     * The app's default preferences, the "driver" file the legacy pages read through
     * SharedpreferenceUtil (as the first commit's LazyValueFactory(10) built it), built on first use
     * and shared afterwards.
     */
    public static final Lazy preferencesLazy = LazyKt.lazy(() -> App.applicationContext().getSharedPreferences("driver", Context.MODE_PRIVATE));

    /**
     * Removes every key from the named file, applying asynchronously.
     */
    public static void clearPreferences(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.apply();
    }

    public static Object loadUserMap() {
        // The first argument only selects the String branch; its own value is not used as the
        // default.
        Object obj = getDefaultPreferenceValue("", "user");
        String str2 = (String) obj;
        if (str2.length() == 0) {
            return null;
        }
        // Parsing into Map.class yields Gson's default map types; for example, numbers come back
        // as Double.
        return (Map) new Gson().fromJson(str2, Map.class);
    }

    public static Object loadJson(Context context, String str, String str2, Class cls) {
        Object obj = getPreferenceValue(context, str, str2, "");
        String str4 = (String) obj;
        if (str4.length() == 0) {
            return null;
        }
        // A malformed stored string makes Gson throw instead of returning null.
        return new Gson().fromJson(str4, cls);
    }

    public static SharedPreferences getDefaultPreferences() {
        Object value = preferencesLazy.getValue();
        return (SharedPreferences) value;
    }

    public static Object getPreferenceValue(Context context, String str, String str2, Object obj) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, Context.MODE_PRIVATE);
        // The default's runtime type picks the getter. A stored value of another type under the
        // same key makes that getter throw ClassCastException. Any other default type, Float
        // included, returns null without reading. Example: a default of 0L reads a long and
        // returns it boxed.
        return obj instanceof String ? sharedPreferences.getString(str2, (String) obj) : obj instanceof Long ? Long.valueOf(sharedPreferences.getLong(str2, ((Number) obj).longValue())) : obj instanceof Integer ? Integer.valueOf(sharedPreferences.getInt(str2, ((Number) obj).intValue())) : obj instanceof Boolean ? Boolean.valueOf(sharedPreferences.getBoolean(str2, ((Boolean) obj).booleanValue())) : null;
    }

    public static Object getDefaultPreferenceValue(Object obj, String str) {
        // Mirrors getPreferenceValue on the default file, except that a String default is ignored
        // in favour of a fixed empty one.
        return obj instanceof String ? getDefaultPreferences().getString(str, "") : obj instanceof Long ? Long.valueOf(getDefaultPreferences().getLong(str, ((Number) obj).longValue())) : obj instanceof Integer ? Integer.valueOf(getDefaultPreferences().getInt(str, ((Number) obj).intValue())) : obj instanceof Boolean ? Boolean.valueOf(getDefaultPreferences().getBoolean(str, ((Boolean) obj).booleanValue())) : null;
    }

    public static void putPreferenceValue(Context context, String str, String str2, Object obj) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Values of other types, Float and null included, write nothing, yet apply below still
        // runs.
        if (obj instanceof String) {
            edit.putString(str2, (String) obj);
        } else if (obj instanceof Long) {
            edit.putLong(str2, ((Number) obj).longValue());
        } else if (obj instanceof Integer) {
            edit.putInt(str2, ((Number) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str2, ((Boolean) obj).booleanValue());
        }
        // apply updates memory at once and writes to disk asynchronously without reporting
        // failure.
        edit.apply();
    }

    public static void putDefaultPreferenceValue(Object obj, String str) {
        SharedPreferences.Editor edit = getDefaultPreferences().edit();
        if (obj instanceof String) {
            edit.putString(str, (String) obj);
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Number) obj).longValue());
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Number) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        }
        edit.apply();
    }

    public static void clearAllData() {
        Context appContext = App.applicationContext();
        SharedPreferences.Editor edit = getDefaultPreferences().edit();
        edit.clear();
        edit.apply();
        // The default file is cleared through its shared instance, and the other two by name
        // through the application context.
        clearPreferences(appContext, "driver_backup");
        clearPreferences(appContext, "cargo_temp_data");
    }
}
