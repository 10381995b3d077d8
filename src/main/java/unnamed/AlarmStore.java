/*
 * Keeps the alarms in one SQLite table behind a static instance. init binds that instance to the
 * application context. insert, update and getAll then map an Alarm to and from a row through
 * values and fixed cursor columns. days is packed into one integer, with bit n for Weekday ordinal
 * n, and the difficulty is stored by its enum name. Calling init again is cheap once the store is
 * open.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The stored alarms, one row each in one SQLite table. init must run before the other calls.
 */
public class AlarmStore extends SQLiteOpenHelper {

    private static AlarmStore store;
    private final Context context;

    private AlarmStore(Context context) {
        // The database file is alarms.db, version 1. SQLiteOpenHelper creates it on the first
        // database request and calls onCreate for it.
        super(context, "alarms.db", null, 1);
        this.context = context;
    }

    /**
     * Opens the store once per application; later calls keep the open one.
     */
    public static void init(Context context) {
        Context application = context.getApplicationContext();
        // The instance is rebuilt whenever the application context differs from the one it holds.
        if (store == null || store.context != application) {
            store = new AlarmStore(application);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getAll reads columns by index in this order: 0 _id, 1 name, 2 time, 3 difficulty, 4
        // lever, 5 ringtone_name, 6 ringtone_uri, 7 vibrate, 8 days. Changing this order shifts
        // every read.
        db.execSQL("CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time INTEGER,"
                + " difficulty TEXT, lever INTEGER, ringtone_name TEXT, ringtone_uri TEXT, vibrate INTEGER, days INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a new alarm and gives it the new row's id.
     */
    public static void insert(Alarm alarm) {
        // insert returns the new rowid as a long, which is cast to int. AUTOINCREMENT starts at 1,
        // so the first alarm gets id 1.
        alarm.setId((int) store.getWritableDatabase().insert("alarm", null, values(alarm)));
    }

    public static void update(Alarm alarm) {
        // Matches the row by id, so an alarm that was never inserted (id 0) updates no row.
        store.getWritableDatabase().update("alarm", values(alarm), "_id = ?", new String[]{String.valueOf(alarm.getId())});
    }

    public static List<Alarm> getAll() {
        List<Alarm> alarms = new ArrayList<>();
        // Ordering by _id gives insertion order, the same on every read.
        Cursor cursor = store.getReadableDatabase().query("alarm", null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Alarm alarm = new Alarm();
            alarm.setId(cursor.getInt(0));
            alarm.setName(cursor.getString(1));
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(cursor.getLong(2));
            alarm.setTime(time);
            // The difficulty is read back by its enum name; a stored name with no matching
            // constant makes valueOf throw.
            alarm.setDifficulty(Alarm.Difficulty.valueOf(cursor.getString(3)));
            alarm.setLever(cursor.getInt(4));
            alarm.setRingtoneName(cursor.getString(5));
            alarm.setRingtoneUri(cursor.getString(6));
            alarm.setVibrate(cursor.getInt(7) == 1);
            for (Alarm.Weekday day : Alarm.Weekday.values()) {
                // A new Alarm starts with every day set, so clearing the unset bits leaves exactly
                // the stored days. For example, days 10 (binary 1010) keeps MONDAY and WEDNESDAY.
                if ((cursor.getInt(8) & 1 << day.ordinal()) == 0) alarm.removeDay(day);
            }
            alarms.add(alarm);
        }
        cursor.close();
        return alarms;
    }

    private static ContentValues values(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("name", alarm.getName());
        // The full millisecond instant is stored, but readers use only its hour and minute.
        values.put("time", alarm.getTime().getTimeInMillis());
        values.put("difficulty", alarm.getDifficulty().name());
        values.put("lever", alarm.getLever());
        values.put("ringtone_name", alarm.getRingtoneName());
        values.put("ringtone_uri", alarm.getRingtoneUri());
        // ContentValues puts the boolean into the integer column as 1 or 0, which getAll compares
        // with 1.
        values.put("vibrate", alarm.isVibrate());
        int days = 0;
        // Example: Monday and Wednesday give 1<<1 | 1<<3 = 10.
        for (Alarm.Weekday day : alarm.getDays()) days |= 1 << day.ordinal();
        values.put("days", days);
        return values;
    }
}
