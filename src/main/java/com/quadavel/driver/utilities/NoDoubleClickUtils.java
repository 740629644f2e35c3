/*
 * Every call stores its time, even a rejected one, so taps 800 ms apart are all rejected after the
 * first. synchronized keeps concurrent callers consistent.
 */
package com.quadavel.driver.utilities;

/**
 * Tells a tap that follows the previous one within a second, so one press cannot act twice.
 */
public class NoDoubleClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return tooSoon;
    }
}
