// Stand-in for the keep-alive library's service callback (com.fanjun.keeplive), which no registry here
// serves: only the members the app implements. The keep-alive service reports that it runs or has stopped.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    /** The keep-alive service is running. */
    void onWorking();

    /** The keep-alive service has stopped. */
    void onStop();
}
