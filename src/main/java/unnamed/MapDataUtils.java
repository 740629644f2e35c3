/*
 * Static helpers that read loosely typed values out of a Map. When a key is missing or holds the
 * wrong type, they return null or a default instead of throwing. Each getter checks the runtime
 * type with instanceof before converting. Date text is parsed by trying the patterns in
 * dateFormats in order.
 */
package unnamed;

import com.quadavel.driver.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class MapDataUtils {

   public static final List dateFormats;

   /**
    * Prefers the map under ocrDTO, then the map under ocrResult, and otherwise returns the input
    * map itself; a key holding a non-map value counts as absent.
    */
   public static final Map extractOcrData(Map data) {
      Object value = data.get("ocrDTO");
      Map nested = value instanceof Map ? (Map) value : null;
      Map result;
      if (nested != null) {
         result = nested;
      } else {
         value = data.get("ocrResult");
         nested = value instanceof Map ? (Map) value : null;
         if (nested == null) {
            result = data;
         } else {
            result = nested;
         }
      }

      return result;
   }

   public static final Long getDateMillis(Map map, String key) {
      Object value = map.get(key);
      return parseDate(value instanceof String ? (String) value : null);
   }

   /**
    * A missing or non-numeric fileResourceId gives 0, and intValue drops any fraction, so 7.9
    * gives 7.
    */
   public static final int getFileResourceId(Map map) {
      Object value = map.get("fileResourceId");
      Number number;
      if (value instanceof Number) {
         number = (Number) value;
      } else {
         number = null;
      }

      int id;
      if (number != null) {
         id = number.intValue();
      } else {
         id = 0;
      }

      return id;
   }

   /**
    * Unlike getFileResourceId, this returns null rather than 0 when the value is missing or not a
    * Number.
    */
   public static final Integer getInt(Map map, String key) {
      Object value = map.get(key);
      Number number;
      if (value instanceof Number) {
         number = (Number) value;
      } else {
         number = null;
      }

      Integer result;
      if (number != null) {
         result = number.intValue();
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Returns null for missing, non-numeric, zero, negative or NaN values. A value of 1e20 exceeds
    * the long range, so the whole-number test fails and the text becomes "1.0E20".
    */
   public static final String getPositiveNumberText(Map map, String key) {
      Object value = map.get(key);
      Number number;
      if (value instanceof Number) {
         number = (Number) value;
      } else {
         number = null;
      }

      if (number != null && number.doubleValue() > (double) 0.0F) {
         String text;
         // Whole numbers are written without a fraction part.
         if (number.doubleValue() == (double) number.longValue()) {
            text = String.valueOf(number.longValue());
         } else {
            text = number.toString();
         }

         return text;
      } else {
         return null;
      }
   }

   /**
    * Empty strings and non-string values both come back as null.
    */
   public static final String getNonEmptyString(Map map, String key) {
      Object value = map.get(key);
      String result = null;
      String text;
      if (value instanceof String) {
         text = (String) value;
      } else {
         text = null;
      }

      if (text != null) {
         if (((CharSequence) text).length() != 0) {
            result = text;
         }
      }

      return result;
   }

   /**
    * True only for non-empty text that contains "长" or "2099".
    */
   public static final boolean isLongTerm(String validity) {
      return validity != null && ((CharSequence) validity).length() != 0
              && (StringsKt.contains(validity, "长", false) || StringsKt.contains(validity, "2099", false));
   }

   /**
    * Patterns are tried in order and the first that parses wins: a date-only text throws
    * ParseException on the first two and is read by the third. A new formatter is built for each
    * attempt, so no formatter instance is shared between calls.
    */
   public static final Long parseDate(String text) {
      Long none = null;
      if (text != null && text.length() != 0) {
         for (String pattern : (List<String>) dateFormats) {
            try {
               Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
               return date != null ? Long.valueOf(date.getTime()) : none;
            } catch (ParseException e) {
               // Try the next pattern.
            }
         }

         // Reached only when every pattern fails; the raw text is logged and null is returned.
         LogUtils.e("自动捕获异常: 日期解析失败 [" + text + "]", null);
      }

      return null;
   }

   static {
      // Longer patterns come first because SimpleDateFormat.parse accepts a matching prefix. A
      // date-only pattern tried first would accept full timestamps and drop their time.
      dateFormats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"});
   }
}
