package com.zy.gamapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating small window of a running video call. The call itself needs TRTC and a device
 * (not here): the service only exists so pages can ask whether the small window is running.
 */
public class FloatVideoWindowService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
