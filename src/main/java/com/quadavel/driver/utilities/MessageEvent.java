/*
 * An immutable event. type holds one of the GET_ constants to say which kind of picture it
 * carries, and data is the result Intent that holds the picture.
 */
package com.quadavel.driver.utilities;

import android.content.Intent;

/**
 * A picture taken or picked for a form, relayed by BaseActivity to the page that asked for it.
 */
public class MessageEvent {
    public static final int GET_PICTURE = 1;
    public static final int GET_SIGN_PICTURE = 2;
    public static final int GET_LOADING_PICTURE = 3;

    private final String message;
    private final int type;
    private final Intent data;

    public MessageEvent(String message, int type, Intent data) {
        this.message = message;
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Intent getData() {
        return data;
    }
}
