/*
 * Shows the screen a push message points to. onCreate reads a JSON string from the "message"
 * extra, parses it into a UMessage and passes its extra map to gotoPage, which picks a title and a
 * fragment from forwordType and hands the fragment a parameter built from forwordId. A missing or
 * empty message, or JSON that fails to parse, leaves the screen with no fragment.
 */
package com.quadavel.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quadavel.driver.R;
import com.quadavel.driver.net.Config;
import com.quadavel.driver.ui.GetOrderFragment;
import com.quadavel.driver.ui.LoadingFragment;
import com.quadavel.driver.ui.SupplyDetailFragment;
import com.quadavel.driver.ui.UnloadFragment;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveMessageActivity extends BaseActivity {
    private TextView titleTV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unload);
        titleTV = findViewById(R.id.titleTV);
        Intent intent = getIntent();
        if (intent != null) {
            String message = intent.getStringExtra("message");

            Log.e("message", String.valueOf(message));

            if (null == message || "".equals(message)) {

            } else {
                try {
                    gotoPage(new UMessage(new JSONObject(message)).extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Types 1 to 7 set a title and 8 hides it; 1, 6 and 8 open the order fragment with the raw id,
     * 3 and 4 the loading and unloading fragments, and 2 and 5 the supply detail fragment with a
     * JSON parameter. Type 7 only sets the title, and an unmatched type does nothing.
     */
    private void gotoPage(Map<String, String> extra) {
        String forwordType = extra.get("forwordType");
        String forwordId = extra.get("forwordId");
        switch (forwordType) {
            case "1":
                titleTV.setText("接单");
                initFragment(new GetOrderFragment(), forwordId);
                break;
            case "2":
                titleTV.setText("抢单");
                // Example: forwordId "12" gives an object with id "12" and canget as the string
                // "true"; type 5 builds the same shape with "false", so one detail fragment serves
                // both cases.
                JSONObject orderParamsObj = new JSONObject();
                try {
                    orderParamsObj.put("id", forwordId);
                    orderParamsObj.put("canget", "true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                initFragment(new SupplyDetailFragment(), orderParamsObj.toString());
                break;
            case "3":
                titleTV.setText("装货");
                initFragment(new LoadingFragment(), forwordId);
                break;
            case "4":
                titleTV.setText("卸货");
                initFragment(new UnloadFragment(), forwordId);
                break;
            case "5":
                titleTV.setText("货源详情");
                JSONObject sourceParamsObj = new JSONObject();
                try {
                    sourceParamsObj.put("id", forwordId);
                    sourceParamsObj.put("canget", "false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                initFragment(new SupplyDetailFragment(), sourceParamsObj.toString());
                break;
            case "6":
                titleTV.setText("接单");
                initFragment(new GetOrderFragment(), forwordId);
                break;
            case "7":
                titleTV.setText("运单详情");
                break;
            case "8":
                titleTV.setVisibility(View.GONE);
                initFragment(new GetOrderFragment(), forwordId);
                break;
        }
    }

    /**
     * The params string goes under Config.PARAM; the fragment replaces whatever R.id.frameLayout
     * holds and is added to the back stack under its class's simple name, and
     * commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    private void initFragment(Fragment fragment, String params) {
        if (null != fragment) {
            Bundle mBundle = new Bundle();
            mBundle.putString(Config.PARAM, params);
            fragment.setArguments(mBundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the whole activity at once instead of popping the fragment back stack
        // first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
