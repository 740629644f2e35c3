package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the freight-location SDK, which the registry does not serve and whose platform cannot be reached
 * here. It keeps the state of each shipping note it is given (started, paused, stopped) and answers through the
 * listeners from that state: a note must be started before it is sent, paused, restarted or stopped, and auth needs
 * all its parameters.
 */
public final class LocationOpenApi {
    /** The interval at which a started note reports its position, in milliseconds. */
    public static final long INTERVAL = 60_000L;

    private static final Map<String, String> STATES = new LinkedHashMap<>();
    private static boolean authorised;

    private LocationOpenApi() {
    }

    /**
     * An empty body, so nothing is set up and auth works whether or not init was called; the SDK's
     * init prepares the SDK with the application and is meant to come before auth.
     */
    public static void init(Application application) {
    }

    /**
     * Only checks that the four parameters are non-empty and never verifies them with the
     * platform, as the SDK's auth does; once passed, authorised stays true for the life of the
     * process.
     */
    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        for (String value : new String[] {appId, appSecurity, enterpriseSenderCode, environment}) {
            if (value == null || value.isEmpty()) {
                listener.onFailure("100001", "auth parameters missing");
                return;
            }
        }
        authorised = true;
        listener.onSuccess(new ArrayList<>());
    }

    /**
     * The context, vehicle number, driver name and remark are ignored here, as in pause, restart,
     * stop and send; only the notes and the states kept in STATES count, while the SDK reports the
     * vehicle and driver with each note.
     */
    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, null, "started", listener);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, "started", "paused", listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, "paused", "started", listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, "started", "stopped", listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        List<ShippingNoteInfo> list = notes == null ? new ArrayList<>() : Arrays.asList(notes);
        for (ShippingNoteInfo note : list) {
            if (!"started".equals(STATES.get(note.getShippingNoteNumber()))) {
                listener.onFailure("100030", "shipping note not started: " + note.getShippingNoteNumber(), list);
                return;
            }
            note.setInterval(INTERVAL);
        }
        listener.onSuccess(list);
    }

    /** The state of a shipping note: started, paused, stopped, or null when never given. */
    public static String state(String shippingNoteNumber) {
        return STATES.get(shippingNoteNumber);
    }

    private static void change(ShippingNoteInfo[] notes, String before, String after, OnResultListener listener) {
        if (!authorised) {
            listener.onFailure("100010", "not authorised");
            return;
        }
        if (notes == null || notes.length == 0) {
            listener.onFailure("100023", "no shipping note");
            return;
        }
        for (ShippingNoteInfo note : notes) {
            String number = note.getShippingNoteNumber();
            if (number == null || number.isEmpty()) {
                listener.onFailure("100023", "shipping note number missing");
                return;
            }
            if (before != null && !before.equals(STATES.get(number))) {
                listener.onFailure("100031", "shipping note " + number + " is " + STATES.get(number));
                return;
            }
        }
        for (ShippingNoteInfo note : notes) {
            STATES.put(note.getShippingNoteNumber(), after);
            note.setInterval(INTERVAL);
        }
        listener.onSuccess(new ArrayList<>(Arrays.asList(notes)));
    }
}
