/*
 * Checks saving on the setting screen against the store, the list and the shadow alarm manager.
 * saveNew and edit move between the list and setting screens by the intents they start. The tests
 * check that OK inserts once and then updates, and that a listed alarm fills the form again. They
 * check which ways of leaving the screen save. They check that the next set day is scheduled and
 * is replaced or cleared on later saves. They also check that a fired alarm opens its ringing
 * screen with its alarm.
 */
package bth.it.nhozip.alarmshakepro.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import unnamed.Alarm;
import unnamed.Alarm.Weekday;
import unnamed.AlarmStore;

public class SaveAndScheduleTest extends AppTest {

    private ShadowAlarmManager alarmManager() {
        // The shadow of the application's alarm manager records the setExact and cancel calls so
        // the tests can inspect them.
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private static ListView rows(Activity list) {
        return list.findViewById(R.id.list);
    }

    /**
     * Saves with OK a new alarm "Dậy" at 07:30, NORMAL at level 2, not vibrating, with the given
     * day views turned off; returns the list that opens.
     */
    private Activity saveNew(int... daysOff) throws Exception {
        SettingActivity screen = newAlarm();
        // nameAlarm and the other views used below are SettingActivity fields that the tests reach
        // directly.
        screen.nameAlarm.setText("Dậy");
        setTime(screen, 7, 30);
        // Row 2 of the difficulty dialog is NORMAL.
        pick(screen, R.id.LnDificulty, 2);
        // lever3 is the level whose description is ok4, the four-task level in Difficulty's
        // comment.
        click(screen, R.id.lever3);
        click(screen, R.id.vibrate);
        // Every day starts set, so each click turns one day off.
        for (int day : daysOff) click(screen, day);
        click(screen, R.id.ok);
        // OK finishes the setting screen and starts the list.
        assertTrue(screen.isFinishing());
        return next(screen, AlarmActivity.class);
    }

    private SettingActivity edit(Activity list) {
        // Clicking row 0 opens SettingActivity with that alarm as its extra.
        shadowOf(rows(list)).performItemClick(0);
        return next(list, SettingActivity.class);
    }

    @Test
    public void okInsertsThenUpdatesAndListsTheAlarm() throws Exception {
        Activity list = saveNew();
        assertEquals(1, rows(list).getCount());
        // The row text is the name, a newline, then Alarm.toString; every day label appears
        // because no day was turned off.
        assertEquals("Dậy\n07:30 [CN, T2, T3, T4, T5, T6, T7]", rows(list).getItemAtPosition(0));
        // The save shows the alarm's summary as a toast.
        assertEquals("07:30 [CN, T2, T3, T4, T5, T6, T7] " + app.getString(R.string.Normal), ShadowToast.getTextOfLatestToast());
        SettingActivity screen = edit(list);
        // Editing keeps the id, so OK updates the row instead of adding one, and the count stays
        // 1.
        screen.nameAlarm.setText("Ngủ");
        click(screen, R.id.ok);
        list = next(screen, AlarmActivity.class);
        assertEquals(1, rows(list).getCount());
        assertTrue(rows(list).getItemAtPosition(0).toString().startsWith("Ngủ\n"));
    }

    @Test
    public void listedAlarmOpensFilledFromIt() throws Exception {
        // T3 was turned off before saving and T4 left on, so their text colours differ in the
        // checks below.
        SettingActivity edit = edit(saveNew(R.id.T3));
        assertEquals("Dậy", edit.nameAlarm.getText().toString());
        assertEquals(app.getString(R.string.Normal), edit.txtWith.getText().toString());
        assertFalse(edit.vibrate.isChecked());
        // No sound was picked, so the ringtone view shows the silent text.
        assertEquals(app.getString(R.string.silent), edit.ring.getText().toString());
        assertEquals("07:30", edit.pickerTime.getText().toString());
        assertEquals(app.getString(R.string.ok4), edit.des.getText().toString());
        // The lever3 view's background comes from on_3 when that level is the stored one.
        assertEquals(R.drawable.on_3, shadowOf(edit.lever3.getBackground()).getCreatedFromResId());
        assertEquals(app.getColor(R.color.hong), edit.T3.getCurrentTextColor());
        assertEquals(app.getColor(R.color.back), edit.T4.getCurrentTextColor());
    }

    @Test
    public void systemBackSavesAndSchedulesButTheBackViewDoesNot() throws Exception {
        SettingActivity screen = newAlarm();
        // The back view leaves without saving, so the list that opens is empty.
        click(screen, R.id.back);
        Activity list = next(screen, AlarmActivity.class);
        assertEquals(0, rows(list).getCount());
        click(list, R.id.add);
        screen = next(list, SettingActivity.class);
        screen.nameAlarm.setText("Dậy");
        // The system back key saves and also schedules.
        screen.onBackPressed();
        list = next(screen, AlarmActivity.class);
        assertEquals(1, rows(list).getCount());
        assertTrue(rows(list).getItemAtPosition(0).toString().startsWith("Dậy\n"));
        // There is one entry, because a new alarm is enabled and set for every day.
        assertEquals(1, alarmManager().getScheduledAlarms().size());
    }

    @Test
    public void saveSchedulesTheNextSetDayAndSavingAgainReplacesIt() throws Exception {
        // Turns off every day except Monday and Wednesday.
        Activity list = saveNew(R.id.CN, R.id.T3, R.id.T5, R.id.T6, R.id.T7);
        AlarmStore.init(app);
        // getDays lists the days left set, in Sunday-first order.
        assertArrayEquals(new Weekday[]{Weekday.MONDAY, Weekday.WEDNESDAY}, AlarmStore.getAll().get(0).getDays());

        Calendar now = Calendar.getInstance();
        Calendar expected = (Calendar) now.clone();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // Repeats nextTime's search on its own: the first 07:30 after now on a Monday or
        // Wednesday. && binds tighter than ||.
        while (!expected.after(now) || expected.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY
                && expected.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }
        ScheduledAlarm scheduled = alarmManager().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);
        // triggerAtTime is the millisecond value that was passed to setExact.
        assertEquals(expected.getTimeInMillis(), scheduled.triggerAtTime);
        Intent intent = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(DefaultAlarmActivity.class.getName(), intent.getComponent().getClassName());
        // The first inserted row gets id 1, which is also the request code.
        assertEquals(1, ((Alarm) intent.getSerializableExtra("alarm")).getId());

        SettingActivity screen = edit(list);
        // Changing to MATH must replace the entry rather than add one, because scheduleAll cancels
        // under every screen before setting the new entry.
        pick(screen, R.id.LnDificulty, 1);
        click(screen, R.id.ok);
        List<ScheduledAlarm> all = alarmManager().getScheduledAlarms();
        assertEquals(1, all.size());
        intent = shadowOf(all.get(0).operation).getSavedIntent();
        // The one remaining entry now opens the math screen.
        assertEquals(GameAlarmAcitivity.class.getName(), intent.getComponent().getClassName());

        screen = edit(next(screen, AlarmActivity.class));
        // Turning off Monday and Wednesday leaves no day set, so scheduleAll cancels the entry and
        // sets nothing.
        click(screen, R.id.T2);
        click(screen, R.id.T4);
        click(screen, R.id.ok);
        assertNull(alarmManager().peekNextScheduledAlarm());
    }

    @Test
    public void alarmBroadcastReachesTheReceiverWhichReschedules() throws Exception {
        AlarmStore.init(app);
        // The alarm is stored directly, with no broadcast, so nothing is scheduled yet.
        AlarmStore.insert(new Alarm());
        SettingActivity screen = newAlarm();
        // Opening the setting screen alone schedules nothing.
        assertNull(alarmManager().peekNextScheduledAlarm());
        screen.sendAlarmBroadcast();
        // Idling the main looper delivers the broadcast to the receiver, which calls scheduleAll.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarmManager().getScheduledAlarms().size());
    }

    @Test
    public void firedAlarmOpensItsScreenWithItsAlarm() throws Exception {
        saveNew();
        // Sending the pending intent starts the activity it wraps, as the system would at the
        // trigger time.
        alarmManager().peekNextScheduledAlarm().operation.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultAlarmActivity.class.getName(), started.getComponent().getClassName());
        // The ringing screen reads the alarm extra, so its name and time views show the saved
        // values.
        Activity ringing = Robolectric.buildActivity(DefaultAlarmActivity.class, started).setup().get();
        assertEquals("Dậy", ((TextView) ringing.findViewById(R.id.alarmName)).getText().toString());
        assertEquals("07:30", ((TextView) ringing.findViewById(R.id.alarmTime)).getText().toString());
    }
}
