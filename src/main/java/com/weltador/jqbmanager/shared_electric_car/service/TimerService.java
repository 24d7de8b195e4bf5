/*
 * Bound service that calls the listener's getData on a repeating Handler loop. A client binds,
 * gets the service through TimerBinder, and sets a listener, which starts the loop. onDestroy
 * stops it.
 */
package com.weltador.jqbmanager.shared_electric_car.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

//定时器服务：绑定后每隔一段时间回调一次 getData()
public class TimerService extends Service {

    /**
     * 10 * 1000 ms, so getData runs once every ten seconds.
     */
    public static final long PERIOD = 10 * 1000;
    private final TimerBinder mBinder = new TimerBinder();
    private final Handler mHandler = new Handler();
    private OnTimerServiceListener mListener;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.getData();
            }
            // The task reposts itself even when no listener is set, so the loop keeps running
            // until onDestroy removes it.
            mHandler.postDelayed(this, PERIOD);
        }
    };

    public class TimerBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnTimerServiceListener(OnTimerServiceListener listener) {
        mListener = listener;
        // Removing first keeps exactly one copy queued. Without it, a second call would start a
        // second loop, and getData would run twice per period.
        mHandler.removeCallbacks(mTask);
        // post with no delay runs the first getData right away instead of after one PERIOD.
        mHandler.post(mTask);
    }

    @Override
    public void onDestroy() {
        // The loop is stopped before the listener is cleared, so no queued run calls a stale
        // listener.
        mHandler.removeCallbacks(mTask);
        mListener = null;
        super.onDestroy();
    }
}
