/*
 * Launches the app from its launcher intent, checks that the first screen is the alarm list, and
 * prints the list's rows to standard output.
 */
package bth.it.nhozip.alarmshakepro.views;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import bth.studio.alarmshakepro.R;

import org.junit.Test;

/**
 * The README's start command: starts the app as a phone would and shows the alarm list.
 */
public class AppStartTest extends AppTest {
    @Test
    public void launchIntentOpensTheAlarmList() throws Exception {
        Activity activity = startApp();
        assertTrue(activity instanceof AlarmActivity);
        ListView list = activity.findViewById(R.id.list);
        System.out.println("Started " + activity.getClass().getSimpleName() + ": " + list.getCount() + " alarm(s)");
        // Each item is the row text that AlarmActivity builds: the name, a newline, then the time
        // and days.
        for (int i = 0; i < list.getCount(); i++) System.out.println("  " + list.getItemAtPosition(i));
    }
}
