/*
 * Counts shakes of the phone instead of presses. startTask shows the count and registers this
 * activity for accelerometer readings at game rate. onSensorChanged turns each reading into a
 * force in units of gravity and calls taskDone once per shake. onDestroy unregisters the listener.
 */
package bth.it.nhozip.alarmshakepro.views;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

/**
 * The SHAKE alarm: each shake of the phone, read from the accelerometer, is one task; the shakes
 * left are shown.
 */
public class ShakeAlarmActivity extends DefaultAlarmActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private TextView task;
    /**
     * Set while a shake lasts, so that its further readings do not count again.
     */
    private boolean shaking;

    @Override
    protected int getLayout() {
        return R.layout.activity_shake_alarm;
    }

    @Override
    protected void startTask() {
        task = findViewById(R.id.task);
        task.setText(String.valueOf(left));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Game rate gives frequent readings, so one shake spans several of them; the shaking flag
        // keeps the shake from counting more than once.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * A reading over twice gravity starts a shake and counts it; the shake ends when the
     * readings come back near gravity.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // This is the magnitude divided by g. A phone lying still reads about 1, and the test's
        // reading (25, 0, 9.81) gives about 26.9 / 9.81 ≈ 2.7, which counts.
        double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (force > 2 && !shaking) {
            shaking = true;
            taskDone();
            task.setText(String.valueOf(left));
        } else if (force < 1.2) {
            // A force between 1.2 and 2 keeps the current state, so a shake must calm below 1.2
            // before the next one can count.
            shaking = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDestroy() {
        // sensorManager is set in startTask, which onCreate always calls, so it is set by the time
        // onDestroy runs.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
