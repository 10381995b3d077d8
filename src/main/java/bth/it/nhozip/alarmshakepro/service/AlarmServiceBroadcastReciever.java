/*
 * Receives a broadcast and reschedules every stored alarm through AlarmScheduler.scheduleAll,
 * which opens the store itself, so this receiver keeps no state.
 */
package bth.it.nhozip.alarmshakepro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmScheduler;

/**
 * Reached by SettingActivity's broadcast after a save; sets the phone's alarms again.
 */
public class AlarmServiceBroadcastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmScheduler.scheduleAll(context);
    }
}
