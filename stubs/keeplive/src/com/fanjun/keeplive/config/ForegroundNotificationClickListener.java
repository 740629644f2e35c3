// Stand-in for the keep-alive library's notification callback (com.fanjun.keeplive), which no registry
// here serves: only the member the app implements. Called when the user taps the keep-alive
// foreground notification.
package com.fanjun.keeplive.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick(Context context, Intent intent);
}
