/*
 * Drives each ringing screen from a new alarm's Preview button under Robolectric. Each test picks
 * a difficulty and lever on the setting screen, and preview checks which screen was started and
 * builds it. The test then feeds clicks or fake accelerometer readings. It checks how many tasks
 * the screen needs before it finishes and that the sound and vibration stop.
 */
package bth.it.nhozip.alarmshakepro.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Preview, from a new alarm on the setting screen, opens the screen of the alarm's difficulty.
 */
public class AlarmScreensTest extends AppTest {

    private <T extends DefaultAlarmActivity> T preview(SettingActivity screen, Class<T> type) {
        // next reads the intent that the setting screen started and fails unless that intent names
        // type.
        click(screen, R.id.PreView);
        return next(screen, type);
    }

    @Test
    public void normalAlarmRingsAndVibratesUntilItsThirdPress() throws Exception {
        installRingtone();
        SettingActivity screen = newAlarm();
        // installRingtone must run first, so that the sound dialog has the ringtone row and the
        // player can load it.
        pick(screen, R.id.LnSound, 1);
        // The difficulty dialog lists the enum in declaration order, so row 2 is NORMAL.
        pick(screen, R.id.LnDificulty, 2);
        // With the lever2 view, NORMAL needs three presses, as the checks below count.
        click(screen, R.id.lever2);
        DefaultAlarmActivity ringing = preview(screen, DefaultAlarmActivity.class);
        MediaPlayer player = player(ringing);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        Vibrator vibrator = ringing.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        click(ringing, R.id.stop);
        click(ringing, R.id.stop);
        // After two of the three presses left is 1, so the screen must still be open.
        assertFalse(ringing.isFinishing());
        click(ringing, R.id.stop);
        assertTrue(ringing.isFinishing());
        // END is the player state after release, which shows that taskDone freed it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /**
     * Set by the shake test before any reading is sent.
     */
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    /** One accelerometer reading, sideways force x beside gravity. */
    private void reading(float x) {
        // Gravity lies on z and x is sideways. x = 0 gives a force of 1, under the 1.2 reset
        // level; x = 25 gives about 2.7, over 2.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{x, 0, SensorManager.GRAVITY_EARTH}).build());
    }

    @Test
    public void shakeAlarmClosesOnTheFifteenthShake() throws Exception {
        sensors = shadowOf(app.getSystemService(SensorManager.class));
        // Adding the sensor lets getDefaultSensor in startTask find an accelerometer to register
        // with.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // A new alarm defaults to SHAKE at lever 0, so 15 shakes are needed.
        DefaultAlarmActivity ringing = preview(newAlarm(), ShakeAlarmActivity.class);
        TextView left = ringing.findViewById(R.id.task);
        // Calm readings change nothing, so the count stays at 15.
        for (int i = 0; i < 5; i++) reading(0);
        assertEquals("15", left.getText().toString());
        for (int i = 0; i < 14; i++) {
            // two readings of one shake count once
            reading(25);
            reading(25);
            reading(0);
        }
        // Fourteen shakes have counted, so one is left.
        assertEquals("1", left.getText().toString());
        assertFalse(ringing.isFinishing());
        // One strong reading counts, since the loop's last calm reading cleared shaking.
        reading(25);
        assertTrue(ringing.isFinishing());
    }

    @Test
    public void mathAlarmClosesOnTwoRightAnswersAndAWrongOneCountsNothing() throws Exception {
        SettingActivity screen = newAlarm();
        // Row 1 is MATH; lever 0 needs two right answers.
        pick(screen, R.id.LnDificulty, 1);
        DefaultAlarmActivity ringing = preview(screen, GameAlarmAcitivity.class);
        ViewGroup answers = ringing.findViewById(R.id.answers);
        // One wrong answer comes first, then two right ones; the wrong one only draws a new sum.
        for (boolean right : new boolean[]{false, true, true}) {
            assertFalse(ringing.isFinishing());
            // The task reads "a + b = ?", so tokens 0 and 2 are the numbers being added.
            String[] sum = ((TextView) ringing.findViewById(R.id.task)).getText().toString().split(" ");
            int answer = Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]);
            for (int i = 0; i < answers.getChildCount(); i++) {
                Button button = (Button) answers.getChildAt(i);
                // == groups from the left as (value == answer) == right. This clicks the first
                // right button when right is true, and the first wrong button otherwise.
                if (Integer.parseInt(button.getText().toString()) == answer == right) {
                    button.performClick();
                    break;
                }
            }
        }
        // The screen finishes after three clicks, which shows the wrong one did not count.
        assertTrue(ringing.isFinishing());
    }
}
