/*
 * Robolectric tests that drive the alarm settings screen through its views and dialogs, then check
 * both what the screen shows (text, colours, backgrounds) and the Alarm object it edits, read back
 * through getAlarm(). Every test builds a fresh screen with the inherited newAlarm(), so no screen
 * state carries from one test to the next. The inherited helpers click, pick, setTime,
 * installRingtone and player do the driving. The field app resolves resources, and the constants
 * RINGTONE and RINGTONE_URI name the installed sound.
 */
package bth.it.nhozip.alarmshakepro.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.Alarm;
import unnamed.Alarm.Weekday;

public class SettingActivityTest extends AppTest {

    /**
     * A day's selection is observed only through its text colour, so this is the one probe for day
     * state.
     */
    private int color(TextView view) {
        return view.getCurrentTextColor();
    }

    /**
     * Colour a selected day shows; a new alarm has every day in this colour.
     */
    private int set() {
        return app.getColor(R.color.back);
    }

    @Test
    public void newAlarmShowsNowEveryDayShakeLevelZeroAndVibrate() throws Exception {
        SettingActivity screen = newAlarm();
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), screen.pickerTime.getText().toString());
        for (TextView day : new TextView[]{screen.T2, screen.T3, screen.T4, screen.T5, screen.T6, screen.CN,
                screen.findViewById(R.id.T7)}) {
            assertEquals(set(), color(day));
        }
        assertEquals("Lắc 15 lần", screen.des.getText().toString());
        assertEquals(app.getString(R.string.lac), screen.txtWith.getText().toString());
        assertTrue(screen.vibrate.isChecked());
        // A new alarm starts with all seven weekdays selected.
        assertEquals(7, screen.getAlarm().getDays().length);
    }

    @Test
    public void timePickerOpensAtTheAlarmTimeIn24Hours() throws Exception {
        SettingActivity screen = newAlarm();
        // The hour is read before setTime so the dialog's starting hour can be checked against the
        // alarm's original time rather than the 6 it gets set to.
        int hour = screen.getAlarm().getTime().get(Calendar.HOUR_OF_DAY);
        TimePickerDialog dialog = setTime(screen, 6, 45);
        assertTrue(shadowOf(dialog).getIs24HourView());
        assertEquals(hour, shadowOf(dialog).getHourOfDay());
        // The label is zero-padded, so hour 6 shows as "06".
        assertEquals("06:45", screen.pickerTime.getText().toString());
        assertEquals(6, screen.getAlarm().getTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(45, screen.getAlarm().getTime().get(Calendar.MINUTE));
    }

    @Test
    public void eachDayViewTogglesItsOwnDay() throws Exception {
        SettingActivity screen = newAlarm();
        // Clicking a selected day deselects it, turns it R.color.hong and drops "T2" from the
        // alarm's toString.
        click(screen, R.id.T2);
        assertEquals(app.getColor(R.color.hong), color(screen.T2));
        assertFalse(screen.getAlarm().toString().contains("T2"));
        click(screen, R.id.T2);
        assertEquals(set(), color(screen.T2));
        // Index i serves both this array and Weekday.values(), so this order must match the
        // enum's. Each click removes one more day: i=0 (CN) leaves 6 and i=6 (T7) leaves 0. T2
        // counts because it was toggled twice above and is selected again.
        int[] views = {R.id.CN, R.id.T2, R.id.T3, R.id.T4, R.id.T5, R.id.T6, R.id.T7};
        for (int i = 0; i < views.length; i++) {
            click(screen, views[i]);
            assertEquals(6 - i, screen.getAlarm().getDays().length);
            assertFalse(screen.getAlarm().toString().contains(Weekday.values()[i].toString()));
        }
    }

    @Test
    public void difficultyPickSetsLabelAndLevelText() throws Exception {
        SettingActivity screen = newAlarm();
        // Level 2 is set before the difficulty pick to show that choosing MATH keeps the level.
        // Under MATH, level 2 shows chon4, while after the third item the next test expects ok4
        // for the same level.
        click(screen, R.id.lever3);
        // The items run lac, math, Normal, so index 1 is MATH.
        AlertDialog dialog = pick(screen, R.id.LnDificulty, 1);
        assertArrayEquals(new CharSequence[]{app.getString(R.string.lac), app.getString(R.string.math),
                app.getString(R.string.Normal)}, shadowOf(dialog).getItems());
        assertEquals(Alarm.Difficulty.MATH, screen.getAlarm().getDifficulty());
        assertEquals(app.getString(R.string.math), screen.txtWith.getText().toString());
        // the picked level stays
        assertEquals(app.getString(R.string.chon4), screen.des.getText().toString());
        assertEquals(2, screen.getAlarm().getLever());
    }

    @Test
    public void leversSetLevelTextAndBackgrounds() throws Exception {
        SettingActivity screen = newAlarm();
        // Picking the third item first makes the level texts come from ok2 to ok4.
        pick(screen, R.id.LnDificulty, 2);
        int[] texts = {R.string.ok2, R.string.ok3, R.string.ok4};
        int[] levers = {R.id.lever1, R.id.lever2, R.id.lever3};
        int[] on = {R.drawable.on_1, R.drawable.on_2, R.drawable.on_3};
        int[] off = {R.drawable.off_1, R.drawable.off_2, R.drawable.off_3};
        // The loop counts down so that every click moves to a level other than the current one.
        // Lever k sets getLever() to k-1 (lever1 gives 0). Only the chosen lever shows its on
        // drawable: at level 1 the backgrounds are off_1, on_2 and off_3.
        for (int level = 2; level >= 0; level--) {
            click(screen, levers[level]);
            assertEquals(level, screen.getAlarm().getLever());
            assertEquals(app.getString(texts[level]), screen.des.getText().toString());
            for (int i = 0; i < 3; i++) {
                // getCreatedFromResId tells which drawable resource the background was loaded
                // from.
                int background = shadowOf(screen.findViewById(levers[i]).getBackground()).getCreatedFromResId();
                assertEquals(i == level ? on[i] : off[i], background);
            }
        }
    }

    @Test
    public void soundPickShowsStoresAndPreviewsTheRingtone() throws Exception {
        installRingtone();
        SettingActivity screen = newAlarm();
        // "Silent" is always the first item, so index 1 is the installed ringtone.
        AlertDialog dialog = pick(screen, R.id.LnSound, 1);
        assertArrayEquals(new CharSequence[]{"Silent", RINGTONE}, shadowOf(dialog).getItems());
        assertEquals(RINGTONE, screen.ring.getText().toString());
        assertEquals(RINGTONE, screen.getAlarm().getRingtoneName());
        assertEquals(RINGTONE_URI.toString(), screen.getAlarm().getRingtoneUri());
        MediaPlayer player = player(screen);
        assertTrue(player.isPlaying());
        // After 3000 ms of scheduled main-looper time the preview must be stopped, so the preview
        // lasts no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    @Test
    public void vibrateTapFlipsTheCheckAndBuzzesWhenTurnedOn() throws Exception {
        SettingActivity screen = newAlarm();
        // A new alarm starts with vibrate on, so the first tap turns it off. Only the second tap,
        // which turns it on, is checked for the 1000 ms buzz.
        click(screen, R.id.vibrate);
        assertFalse(screen.vibrate.isChecked());
        assertFalse(screen.getAlarm().isVibrate());
        click(screen, R.id.vibrate);
        assertTrue(screen.getAlarm().isVibrate());
        assertEquals(1000, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        SettingActivity screen = newAlarm();
        click(screen, R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain-text intent in EXTRA_INTENT; only its type and text are
        // asserted.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=bth.studio.alarmshakepro",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unbindClearsFieldsAndListenersOnce() throws Exception {
        SettingActivity screen = newAlarm();
        // Binding again yields an Unbinder for this screen. The T2 view is kept in a local because
        // unbinding nulls the field but the view must still be checked for listeners.
        Unbinder unbinder = ButterKnife.bind(screen);
        TextView day = screen.T2;
        unbinder.unbind();
        assertNull(screen.T2);
        assertNull(screen.title);
        assertFalse(day.hasOnClickListeners());
        assertFalse(screen.findViewById(R.id.ok).hasOnClickListeners());
        // A second unbind must throw IllegalStateException with this message. The AssertionError
        // is not caught here, so the test fails if no exception comes.
        try {
            unbinder.unbind();
            throw new AssertionError("second unbind passed");
        } catch (IllegalStateException e) {
            assertEquals("Bindings already cleared.", e.getMessage());
        }
    }
}
