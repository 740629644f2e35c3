/*
 * Static factories that each build a new DateTimeFormatter from a fixed pattern on every call;
 * nothing is cached, and every pattern reads hours on the 24-hour clock.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {

  /** 获取斜杠分隔格式: dd/MM/yyyy HH:mm:ss */
  public static DateTimeFormatter dayMonthYearSlashTime() {
    return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
  }

  /** 获取点分隔格式: dd.MM.yyyy HH:mm:ss */
  public static DateTimeFormatter dayMonthYearDotTime() {
    return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
  }

  /** 获取短横线分隔格式: dd-MM-yyyy HH:mm:ss */
  public static DateTimeFormatter dayMonthYearDashTime() {
    return DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
  }

  /** 获取ISO 8601格式: yyyy-MM-dd'T'HH:mm:ss */
  public static DateTimeFormatter isoDateTime() {
    // The quoted T is a literal separator; no offset, zone or fraction of a second is printed, and
    // parsing rejects text that carries them.
    return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  }

  /** 获取斜杠分隔格式: yyyy/MM/dd HH:mm:ss */
  public static DateTimeFormatter yearMonthDaySlashTime() {
    return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
  }

  /** 获取短横线分隔格式: yyyy-MM-dd HH:mm:ss */
  public static DateTimeFormatter yearMonthDayDashTime() {
    return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  }

  /** 获取紧凑格式: yyyyMMdd */
  public static DateTimeFormatter compactDate() {
    // Holds date fields only, so formatting drops any time and parsed text cannot produce a
    // LocalDateTime.
    return DateTimeFormatter.ofPattern("yyyyMMdd");
  }

  /** 获取中文格式: yyyy年M月d日 HH:mm:ss */
  public static DateTimeFormatter chineseDateTime() {
    // Single M and d print months and days below 10 with one digit, while hours, minutes and
    // seconds stay two-digit.
    return DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm:ss");
  }

  /** 获取中文短格式: yyyy年M月d日 H时m分s秒 */
  public static DateTimeFormatter chineseDateTimeShort() {
    // Here every time field is unpadded as well.
    return DateTimeFormatter.ofPattern("yyyy年M月d日 H时m分s秒");
  }

  /** 获取韩文格式: yyyy년M월d일 HH:mm:ss */
  public static DateTimeFormatter koreanDateTime() {
    return DateTimeFormatter.ofPattern("yyyy년M월d일 HH:mm:ss");
  }

  /** 获取美国格式: MM/dd/yyyy HH:mm:ss */
  public static DateTimeFormatter usDateTime() {
    // Month comes first, so text whose first field exceeds 12 fails to parse here but may parse
    // with dayMonthYearSlashTime.
    return DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
  }
}
