/*
 * Shows a ringing alarm and keeps it going until the count of tasks left reaches zero. onCreate
 * reads the alarm and sets left from its difficulty and lever. It then starts the looping sound
 * and the vibration and calls startTask. Subclasses supply getLayout and startTask and call
 * taskDone once for each finished task. Only taskDone releases the player, cancels the vibrator
 * and finishes the screen. Each subclass layout must hold alarmName, alarmTime and the views that
 * its startTask uses.
 */
package bth.it.nhozip.alarmshakepro.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

import unnamed.Alarm;

/**
 * The ringing alarm, read from the serializable extra "alarm": its ringtone loops on the alarm
 * stream and the phone vibrates until the alarm's task is done as many times as its level asks.
 * Here the task is a press of the stop button; the shake and math screens replace startTask.
 */
public class DefaultAlarmActivity extends AppCompatActivity {

    protected Alarm alarm;
    /**
     * Tasks still to do before the alarm stops.
     */
    protected int left;
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        alarm = (Alarm) getIntent().getSerializableExtra("alarm");
        // For example, NORMAL at lever 1 gives 3 presses. A lever outside 0 to 2 throws from
        // getCount.
        left = alarm.getDifficulty().getCount(alarm.getLever());
        ((TextView) findViewById(R.id.alarmName)).setText(alarm.getName());
        ((TextView) findViewById(R.id.alarmTime)).setText(alarm.getTimeText());

        // An empty uri means no sound: mediaPlayer stays null, and taskDone then skips it.
        if (!alarm.getRingtoneUri().isEmpty()) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(this, Uri.parse(alarm.getRingtoneUri()));
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                Log.e("Alarm", "ringtone", e);
            }
        }
        if (alarm.isVibrate()) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 0 ms, vibrates 1000 ms and pauses 1000 ms. Repeat index 0 loops it
            // until cancel is called.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
        startTask();
    }

    protected int getLayout() {
        return R.layout.activity_default_alarm;
    }

    protected void startTask() {
        findViewById(R.id.stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskDone();
            }
        });
    }

    /**
     * Counts one task done; after the last one the sound and the vibration stop and the screen
     * closes.
     */
    protected void taskDone() {
        // Pre-decrement: with left at 3, the first two calls return early, and the third reaches 0
        // and stops the alarm.
        if (--left > 0) return;
        if (mediaPlayer != null) mediaPlayer.release();
        if (vibrator != null) vibrator.cancel();
        finish();
    }
}
