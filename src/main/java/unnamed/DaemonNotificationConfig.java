/*
 * Supplies a daemon library with its configuration: two feature switches, an ongoing foreground
 * notification, and a builder for a tap-to-dismiss notification. Both switches follow a single
 * enabled flag. Both notifications use one title built from the app label, one fixed text and the
 * launcher icon. On Android O and later, each method first registers a channel through
 * ensureChannel and builds against that channel's id; older versions build without a channel.
 */
package unnamed;

public final class DaemonNotificationConfig implements com.daemon.Daemon.DaemonConfiguration {
  public static final AppCallbacks helper;
  public static volatile DaemonNotificationConfig instance;

  public final android.content.Context context;

  /**
   * Starts true in the constructor, and both feature switches return its current value boxed as a
   * Boolean.
   */
  public boolean enabled;

  public DaemonNotificationConfig(android.content.Context context) {
    this.context = context;
    this.enabled = true;
  }

  static {
    helper = new AppCallbacks();
  }

  @Override
  public final Boolean isOnePixelActivityEnabled() {
    return enabled;
  }

  @Override
  public final Boolean isMusicPlayEnabled() {
    return enabled;
  }

  @Override
  public final android.app.Notification getForegroundNotification() {
    // Any exception while building, for instance while decoding the icon bitmap, is logged, and
    // null is returned in place of a notification.
    try {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        android.content.Context context1 = context;
        java.lang.String channelId = ensureChannel(context1);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context1, channelId);
        builder.setContentTitle(getAppName(context1) + "App正在运行");
        builder.setContentText("请保持后台运行,方便定位和接收推送");
        builder.setSmallIcon(com.quadavel.driver.R.mipmap.ic_launcher);
        builder.setLargeIcon(android.graphics.BitmapFactory.decodeResource(context1.getResources(), com.quadavel.driver.R.mipmap.ic_launcher));
        // The notification is ongoing and not auto-cancelled, so it stays until the caller removes
        // it; a priority of -1 is NotificationCompat's PRIORITY_LOW.
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setPriority(-1);
        return builder.build();
      } else {
        android.content.Context context2 = context;
        androidx.core.app.NotificationCompat.Builder builder2 = new androidx.core.app.NotificationCompat.Builder(context2);
        builder2.setContentTitle(getAppName(context2) + "App正在运行");
        builder2.setContentText("请保持后台运行,方便定位和接收推送");
        builder2.setSmallIcon(com.quadavel.driver.R.mipmap.ic_launcher);
        builder2.setLargeIcon(android.graphics.BitmapFactory.decodeResource(context2.getResources(), com.quadavel.driver.R.mipmap.ic_launcher));
        builder2.setAutoCancel(false);
        builder2.setOngoing(true);
        builder2.setPriority(-1);
        return builder2.build();
      }
    } catch (Exception e) {
      Throwable t = e;
      android.util.Log.e("ZJ", "创建前台通知失败: " + t.getMessage());
      return null;
    }
  }

  @Override
  public final androidx.core.app.NotificationCompat.Builder getIntentNotificationBuilder(
      android.content.Context context) {
    // Unlike the foreground notification, this returns an unbuilt builder and has no try/catch, so
    // any failure propagates to the caller.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      java.lang.String channelId = ensureChannel(context);
      androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, channelId);
      builder.setContentTitle(getAppName(context) + "App正在运行");
      builder.setContentText("请保持后台运行,方便定位和接收推送");
      builder.setSmallIcon(com.quadavel.driver.R.mipmap.ic_launcher);
      builder.setLargeIcon(android.graphics.BitmapFactory.decodeResource(context.getResources(), com.quadavel.driver.R.mipmap.ic_launcher));
      // Auto-cancel makes a tap dismiss the notification; setDefaults(4) is DEFAULT_LIGHTS, which
      // requests only the default light behaviour.
      builder.setAutoCancel(true);
      builder.setDefaults(4);
      builder.setPriority(-1);
      return builder;
    } else {
      androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context);
      builder.setContentTitle(getAppName(context) + "App正在运行");
      builder.setContentText("请保持后台运行,方便定位和接收推送");
      builder.setSmallIcon(com.quadavel.driver.R.mipmap.ic_launcher);
      builder.setLargeIcon(android.graphics.BitmapFactory.decodeResource(context.getResources(), com.quadavel.driver.R.mipmap.ic_launcher));
      builder.setAutoCancel(true);
      builder.setDefaults(4);
      builder.setPriority(-1);
      return builder;
    }
  }

  /**
   * Creates and registers a channel with a fixed id on every call. The NotificationChannel
   * constructor needs API 26, so callers reach this only on O and later. Registering an existing
   * id again is allowed by the platform and keeps the channel's user-visible settings.
   */
  public static String ensureChannel(android.content.Context context) {
    androidx.core.app.NotificationManagerCompat manager = androidx.core.app.NotificationManagerCompat.from(context);
    PlatformCompat.prepareChannels();
    android.app.NotificationChannel channel = new android.app.NotificationChannel(
        "com.daemon.lockscreen.brandnew", "com.daemon.lockscreen.brandnew", android.app.NotificationManager.IMPORTANCE_HIGH);
    channel.enableLights(false);
    channel.setShowBadge(false);
    channel.enableVibration(false);
    channel.setSound(null, null);
    manager.createNotificationChannel(channel);
    java.lang.String id = channel.getId();
    return id;
  }

  /**
   * Reads the label from this package's ApplicationInfo. If the lookup throws, it logs the error
   * and returns a fixed fallback name instead.
   */
  public static String getAppName(android.content.Context context) {
    try {
      android.content.pm.PackageManager pm = context.getPackageManager();
      java.lang.String pkg = context.getPackageName();
      android.content.pm.ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
      return pm.getApplicationLabel(appInfo).toString();
    } catch (Exception e) {
      Throwable t = e;
      android.util.Log.e("ZJ", "获取应用名称异常: " + t.getMessage());
      return "应用";
    }
  }
}
