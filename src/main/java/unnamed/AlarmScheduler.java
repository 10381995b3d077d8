/*
 * Turns the stored alarms into alarm-manager entries. For each alarm, scheduleAll first cancels
 * any pending intent under the alarm's id, for every difficulty's screen. It then sets an exact
 * wake-up at the instant from nextTime, which opens the screen chosen by screenOf and carries the
 * alarm as its extra. Running it again after any save therefore leaves at most one entry per
 * alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import bth.it.nhozip.alarmshakepro.views.DefaultAlarmActivity;
import bth.it.nhozip.alarmshakepro.views.GameAlarmAcitivity;
import bth.it.nhozip.alarmshakepro.views.ShakeAlarmActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Sets the phone's alarm manager from the stored alarms.
 */
public class AlarmScheduler {

    /**
     * For each stored alarm, drops the alarm set for it before (under any screen, as its
     * difficulty may have changed) and, when it is enabled and has a day, sets it again for its
     * next time. The request code is the alarm's id.
     */
    public static void scheduleAll(Context context) {
        AlarmStore.init(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Alarm alarm : AlarmStore.getAll()) {
            for (Alarm.Difficulty difficulty : Alarm.Difficulty.values()) {
                // FLAG_NO_CREATE returns null when no matching intent exists, so nothing is
                // created just to be cancelled. Matching ignores extras, so the component and the
                // request code are enough to find it.
                PendingIntent earlier = PendingIntent.getActivity(context, alarm.getId(),
                        new Intent(context, screenOf(difficulty)), PendingIntent.FLAG_NO_CREATE);
                if (earlier != null) alarmManager.cancel(earlier);
            }
            if (alarm.isEnabled() && alarm.getDays().length > 0) {
                Intent intent = new Intent(context, screenOf(alarm.getDifficulty()));
                intent.putExtra("alarm", alarm);
                // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // RTC_WAKEUP fires at wall-clock time and wakes the device. FLAG_UPDATE_CURRENT
                // replaces the extras of a matching intent, so it carries the alarm just saved.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTime(alarm),
                        PendingIntent.getActivity(context, alarm.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    /**
     * The first instant after now at the alarm's hour and minute on one of its days.
     */
    private static long nextTime(Alarm alarm) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, alarm.getTime().get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, alarm.getTime().get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        List<Alarm.Weekday> days = Arrays.asList(alarm.getDays());
        // Steps one day at a time until the candidate is after now and falls on a set day;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus 1. Example: it is Monday 08:00
        // and the alarm is 07:30 on Monday and Wednesday. Monday 07:30 is past and Tuesday is not
        // set, so the result is Wednesday 07:30. An empty day list would never end the loop, which
        // the length check in scheduleAll prevents.
        while (!next.after(now) || !days.contains(Alarm.Weekday.values()[next.get(Calendar.DAY_OF_WEEK) - 1])) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }

    private static Class<?> screenOf(Alarm.Difficulty difficulty) {
        switch (difficulty) {
            case MATH:
                return GameAlarmAcitivity.class;
            case NORMAL:
                return DefaultAlarmActivity.class;
            // SHAKE, and any value not listed above, uses the shake screen.
            default:
                return ShakeAlarmActivity.class;
        }
    }
}
