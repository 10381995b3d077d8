/*
 * Holds one alarm's settings and builds its text forms. A new Alarm defaults to now cut to the
 * minute, SHAKE, lever 0, no sound, no vibration, enabled and every day. AlarmStore copies the
 * fields to and from a table row. AlarmScheduler reads the time, days and difficulty to choose the
 * instant and the screen. The ringing screens read the difficulty's count for the lever. Of time,
 * only the hour and minute are read by the scheduler and the text forms.
 */
package unnamed;

import android.content.Context;

import bth.studio.alarmshakepro.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * One alarm. It travels between the screens as the serializable extra "alarm"; an id below 1
 * means it has not been stored yet.
 */
public class Alarm implements Serializable {

    /**
     * How the alarm is stopped. The setting screen's dialog lists these in declaration order.
     * Each holds the number of tasks (shakes, right sums or presses) of levels 0, 1 and 2: the
     * counts of the level texts lac15-lac50, chon2-chon4 and ok2-ok4.
     */
    public enum Difficulty {
        SHAKE(R.string.lac, 15, 25, 50),
        MATH(R.string.math, 2, 3, 4),
        NORMAL(R.string.Normal, 2, 3, 4);

        private final int label;
        private final int[] counts;

        Difficulty(int label, int... counts) {
            this.label = label;
            this.counts = counts;
        }

        public String getLabel(Context context) {
            return context.getString(label);
        }

        public int getCount(int lever) {
            // The array is indexed by lever, so lever must be 0, 1 or 2; any other value throws
            // ArrayIndexOutOfBoundsException.
            return counts[lever];
        }
    }

    /**
     * Days in Calendar's order, Sunday first; toString() gives the day views' labels.
     */
    public enum Weekday {
        /**
         * Declaration order equals Calendar.DAY_OF_WEEK minus 1, and it is also the bit position
         * in AlarmStore's days column. Reordering these constants breaks both.
         */
        SUNDAY("CN"), MONDAY("T2"), TUESDAY("T3"), WEDNESDAY("T4"), THURSDAY("T5"), FRIDAY("T6"), SATURDAY("T7");

        private final String label;

        Weekday(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private int id;
    private String name = "";
    private Calendar time = Calendar.getInstance();
    private Difficulty difficulty = Difficulty.SHAKE;
    private int lever;
    private String ringtoneName = "";
    private String ringtoneUri = "";
    private boolean vibrate;
    private boolean enabled = true;
    /**
     * EnumSet iterates in declaration order, so getDays and toString list Sunday first, whatever
     * order the days were added in.
     */
    private Set<Weekday> days = EnumSet.allOf(Weekday.class);

    public Alarm() {
        // Zeroing the seconds and milliseconds keeps a new alarm's time on the minute.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        // Keeps the Calendar that is passed in, so later changes to that Calendar change this
        // alarm's time.
        this.time = time;
    }

    public String getTimeText() {
        // %02d pads with zeros, so 7:05 prints as 07:05; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public int getLever() {
        return lever;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public String getRingtoneUri() {
        return ringtoneUri;
    }

    public void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Weekday[] getDays() {
        // Returns the days in Sunday-first order. An empty set gives a zero-length array, which
        // scheduleAll treats as never ringing.
        return days.toArray(new Weekday[0]);
    }

    public void addDay(Weekday day) {
        days.add(day);
    }

    public void removeDay(Weekday day) {
        days.remove(day);
    }

    /**
     * The time and the set days' labels, and nothing else: the setting screen searches this text
     * for a day's label to tell whether that day is set.
     */
    @Override
    public String toString() {
        // Example: 07:30 with Monday and Wednesday set gives 07:30 [T2, T4].
        return getTimeText() + " " + days;
    }

    public String getSummary(Context context) {
        // Appends the difficulty's label, read from the context's resources, to the time and days,
        // for example 07:30 [CN, T2] followed by the NORMAL label.
        return toString() + " " + difficulty.getLabel(context);
    }
}
