/*
 * Base for the screen tests, run under Robolectric. The helpers open the launcher screen and
 * follow each started intent to build the next activity. They click views and idle the main
 * looper, and answer the time dialog and the list dialogs. They read a screen's private player by
 * reflection. They also install a fake media store with one ringtone that the shadow media player
 * can play. Every activity is built with setup, so it goes through create, start and resume.
 */
package bth.it.nhozip.alarmshakepro.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import bth.studio.alarmshakepro.R;

import java.lang.reflect.Field;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app from its start as a phone would: each screen is opened from the intent that the
 * screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String RINGTONE = "Chuông sáng";
    /**
     * Item 1 of the internal audio table; the fake provider answers every query on this table with
     * one row whose id is 1.
     */
    static final Uri RINGTONE_URI = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1");

    /**
     * AlarmStore.init rebinds its static instance whenever it is given a different application
     * context.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the package's launch intent names. */
    Activity startApp() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loads the class that the launcher intent's component names, so the test follows the
        // manifest rather than a fixed class.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, as a phone would when opening
        // it.
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Opens the activity that {@code from} started last, checking that it is of the given type. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so each one is followed only once.
        // It is null if nothing was started, and then the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, such as the alarm being edited.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    SettingActivity newAlarm() throws Exception {
        Activity list = startApp();
        // The list's add button opens SettingActivity without an alarm extra.
        click(list, R.id.add);
        return next(list, SettingActivity.class);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // the binding's click handler drops a second click until the main looper idles
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the time through the time view's dialog. */
    static TimePickerDialog setTime(SettingActivity screen, int hour, int minute) {
        click(screen, R.id.pickerTime);
        // The time view must open a TimePickerDialog, or this cast fails.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // Pressing the positive button passes the time to the screen's listener, as a user's press
        // would.
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** The media player that the screen keeps in its field mediaPlayer. */
    static MediaPlayer player(Activity screen) throws Exception {
        // getDeclaredField looks only at the named class, so the class chosen here must be the one
        // that declares the private field; the ringing subclasses inherit it from
        // DefaultAlarmActivity.
        Class<?> type = screen instanceof SettingActivity ? SettingActivity.class : DefaultAlarmActivity.class;
        Field field = type.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        // This is null when the screen made no player, such as for an alarm with no ringtone.
        return (MediaPlayer) field.get(screen);
    }

    /** Picks row {@code item} of the dialog that the view opens. */
    static AlertDialog pick(Activity activity, int id, int item) {
        click(activity, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem calls the dialog's item listener with that position.
        shadowOf(dialog).clickOnItem(item);
        return dialog;
    }

    /** Puts one alarm ringtone on the phone, playable by Robolectric's media player. */
    void installRingtone() {
        // Registers the provider under the media store authority, so content queries on
        // RINGTONE_URI reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Registers the source with the shadow player, with a 10000 ms length and a 0 ms
        // preparation delay, so that prepare can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** The phone's media store, holding one internal alarm sound. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection is answered with the _id and title columns.
            if (projection == null) projection = new String[]{"_id", "title"};
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the internal audio table has a row; any other uri gets an empty cursor.
            if (uri.toString().startsWith(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString())) {
                Object[] row = new Object[projection.length];
                // The _id column gets 1, and every other requested column gets the ringtone's
                // title.
                for (int i = 0; i < row.length; i++) row[i] = projection[i].equals("_id") ? 1 : RINGTONE;
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The write and type methods are stubs that return null or 0, since the tests only
            // query this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
