package com.weltador.jqbmanager.shared_electric_car.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

//定时器服务: while bound, calls the listener's getData() on the main thread every PERIOD ms
public class TimerService extends Service {

    private static final long PERIOD = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerServiceListener onTimerServiceListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (onTimerServiceListener != null) {
                onTimerServiceListener.getData();
            }
            handler.postDelayed(this, PERIOD);
        }
    };

    public class TimerBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD);
        return new TimerBinder();
    }

    public void setOnTimerServiceListener(OnTimerServiceListener onTimerServiceListener) {
        this.onTimerServiceListener = onTimerServiceListener;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
