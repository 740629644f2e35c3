/*
 * Base for activities that rebroadcast picture results: a RESULT_OK result for request code 23, 24
 * or 25 is posted on the default EventBus as a MessageEvent carrying the returned Intent, so
 * subscribers get it without overriding onActivityResult themselves.
 */
package com.quadavel.driver.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.quadavel.driver.utilities.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Codes 23, 24 and 25 map to GET_PICTURE, GET_SIGN_PICTURE and GET_LOADING_PICTURE; non-OK
        // results and any other code stop after the superclass call.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new MessageEvent("获取照片回掉", MessageEvent.GET_PICTURE, result));
            }
        } else if (requestCode == 24) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new MessageEvent("获取签照回掉", MessageEvent.GET_SIGN_PICTURE, result));
            }
        } else if (requestCode == 25) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new MessageEvent("获取装货照片回掉", MessageEvent.GET_LOADING_PICTURE, result));
            }
        }

    }
}
