/*
 * Gives feedback after a scan. The constructor can create a ToneGenerator and register app-wide
 * lifecycle callbacks that release it when the given activity is destroyed. play then beeps if the
 * generator still exists and vibrates if vibration was enabled.
 */
package com.weltador.jqbmanager.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;

/**
 * Beeps and/or vibrates once per successful scan.
 */
public class BeepManager {
    private final Activity activity;
    private final boolean vibrate;
    /**
     * null when beeping is off or once the activity has been destroyed, so play makes no sound in
     * either case.
     */
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity, boolean playBeep, boolean vibrate) {
        this.activity = activity;
        this.vibrate = vibrate;
        if (playBeep) {
            // Uses the notification stream at volume 100, the top of ToneGenerator's 0 to 100
            // range.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            // Registered on the Application, so these callbacks see every activity; the check
            // inside filters for the owning activity.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {
                    if (a == BeepManager.this.activity) {
                        if (toneGenerator != null) {
                            toneGenerator.release();
                            toneGenerator = null;
                        }
                        // Unregisters itself so the application no longer holds this callback, and
                        // through it the activity, after destruction.
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }

    public void play() {
        if (toneGenerator != null) {
            // Starts a 150 ms beep and returns without waiting for it to finish.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        // Vibrates for 200 ms, which requires the VIBRATE permission in the manifest.
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
    }
}
