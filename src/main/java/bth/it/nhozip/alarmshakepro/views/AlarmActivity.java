/*
 * Lists every stored alarm as a two-line row (its name, then its time and days) and opens
 * SettingActivity with either the tapped alarm or no alarm. Each hop closes this screen, so the
 * list is built again from the store whenever it is started anew.
 */
package bth.it.nhozip.alarmshakepro.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bth.studio.alarmshakepro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Alarm;
import unnamed.AlarmStore;

/**
 * The start screen: the stored alarms, each opening SettingActivity to edit it, and a button for
 * a new one.
 */
public class AlarmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

        // init must run before getAll, because the store's static instance is set only there.
        AlarmStore.init(this);
        final List<Alarm> alarms = AlarmStore.getAll();
        List<String> rows = new ArrayList<>();
        for (Alarm alarm : alarms) {
            // The second line is Alarm.toString, for example 07:30 [CN, T2].
            rows.add(alarm.getName() + "\n" + alarm);
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row's position is also its index in alarms, because rows was built from alarms
                // in the same order.
                open(new Intent(AlarmActivity.this, SettingActivity.class).putExtra("alarm", alarms.get(position)));
            }
        });
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(new Intent(AlarmActivity.this, SettingActivity.class));
            }
        });
    }

    private void open(Intent intent) {
        startActivity(intent);
        // finish removes this screen, so the list that opens next is a new instance that reads the
        // store again.
        finish();
    }
}
