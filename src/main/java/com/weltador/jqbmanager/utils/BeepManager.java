package com.weltador.jqbmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Beeps and/or vibrates once per successful scan.
 */
public class BeepManager {
    private final Activity activity;
    private final boolean vibrate;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity, boolean playBeep, boolean vibrate) {
        this.activity = activity;
        this.vibrate = vibrate;
        if (playBeep) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        }
    }

    public void play() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
    }
}
