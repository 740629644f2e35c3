/*
 * Static helpers for the first moment of a date and for two date formatters.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public abstract class DateTimeUtils {

    public static LocalDateTime startOfDay(LocalDate date) {
        // LocalTime.MIN is 00:00, the first instant of the day.
        return LocalDateTime.of(date, LocalTime.MIN);
    }

    public static DateTimeFormatter slashDateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd");
    }

    public static DateTimeFormatter chineseDateFormatter() {
        // Month and day use single pattern letters, so they print without leading zeros.
        return DateTimeFormatter.ofPattern("yyyy\u5e74M\u6708d\u65e5");
    }
}
