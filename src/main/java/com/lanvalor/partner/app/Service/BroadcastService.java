/*
 * Starts the countdown in onCreate and cancels it in onDestroy. Each tick goes out as a broadcast,
 * so receivers register for COUNTDOWN_BR and read the long extra.
 */
package com.lanvalor.partner.app.Service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * Counts down the refilling time while VMRefillingActivity runs, broadcasting the milliseconds
 * left each second under COUNTDOWN_BR with the long extra "countdown".
 */
public class BroadcastService extends Service {

    public static final String COUNTDOWN_BR = "com.lanvalor.partner.app.countdown_br";
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes and well within int range before
     * widening.
     */
    private static final long REFILL_TIME = 30 * 60 * 1000;

    private CountDownTimer countDownTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        // A tick every 1000 ms means about 1800 broadcasts over the whole countdown.
        countDownTimer = new CountDownTimer(REFILL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendBroadcast(new Intent(COUNTDOWN_BR).putExtra("countdown", millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Sends an explicit 0 at the end, because the last onTick value is usually still
                // above zero.
                sendBroadcast(new Intent(COUNTDOWN_BR).putExtra("countdown", 0L));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from being broadcast after the service has gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null: the service is started, not bound.
        return null;
    }
}
