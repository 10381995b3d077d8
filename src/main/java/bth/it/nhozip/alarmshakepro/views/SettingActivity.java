/*
 * Lets the user create or edit one alarm: its name, time, days, difficulty and level, ringtone and
 * vibration. onCreate fills the screen either from an Alarm passed in the launch intent under the
 * key "alarm" or from defaults. Each click handler writes the user's choice into the alarm field
 * and updates the matching view. Saving, through the ok button or a back press, inserts the alarm
 * when its id is below 1 and updates it otherwise, then calls AlarmScheduler.scheduleAll and sends
 * a broadcast to AlarmServiceBroadcastReciever. Ringtone previews share one MediaPlayer and one
 * CountDownTimer, which onDestroy cancels and releases.
 */
package bth.it.nhozip.alarmshakepro.views;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import bth.it.nhozip.alarmshakepro.service.AlarmServiceBroadcastReciever;
import bth.studio.alarmshakepro.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bth.studio.BroadcastProcess;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Alarm;
import unnamed.AlarmScheduler;
import unnamed.AlarmStore;
import unnamed.ShareHelper;

public class SettingActivity extends AppCompatActivity implements picker.ugurtekbas.com.Picker.a {

    @BindView(R.id.T2) TextView T2;
    @BindView(R.id.T3) TextView T3;
    @BindView(R.id.T5) TextView T5;
    @BindView(R.id.T4) TextView T4;
    @BindView(R.id.CN) TextView CN;
    @BindView(R.id.T6) TextView T6;

    @BindView(R.id.txtWith) TextView txtWith;
    @BindView(R.id.des) TextView des;

    @BindView(R.id.ring) TextView ring;
    @BindView(R.id.vibrate) CheckedTextView vibrate;

    @BindView(R.id.pickerTime) TextView pickerTime;
    @BindView(R.id.lever1) TextView lever1;
    @BindView(R.id.lever2) TextView lever2;
    @BindView(R.id.lever3) TextView lever3;

    @BindView(R.id.nameAlarm) EditText nameAlarm;
    @BindView(com.facebook.ads.R.id.title) TextView title;

    private ArrayList<Integer> leverId = new ArrayList<>();
    /**
     * Level index from the last lever tap, 0 to 2. It starts at 1 and changes only in clickLever.
     */
    private int pickedLever = 1;
    /**
     * soundname and soundUri are parallel lists: index i in one matches index i in the other, and
     * that index is also the row position in the sound dialog. loadRingtones refills both.
     */
    private ArrayList<String> soundname = new ArrayList<>();
    private ArrayList<String> soundUri = new ArrayList<>();
    /**
     * Resource ids of the seven day views, in the order fillIdLists adds them. onCreate and
     * markSetDays look the views up through this list.
     */
    private ArrayList<Integer> dayIds = new ArrayList<>();
    /**
     * The alarm being edited, which every handler writes to and saving stores. When the screen is
     * opened with an "alarm" extra, onCreate replaces it with the object read from that extra.
     */
    private Alarm alarm = new Alarm();
    /**
     * Read from the same extra as alarm, but only used to fill the views in onCreate and
     * markSetDays. User edits go to alarm, not here.
     */
    private Alarm localTemp = new Alarm();

    /**
     * For a lever of 0, 1 or 2, sets des to the text for that level under the alarm's difficulty,
     * lights that lever's background and turns the other two off. The lever is then stored on the
     * given alarm. For example, lever 1 with the label equal to R.string.lac shows lac25 and on_2
     * beside off_1 and off_3. Any other lever value changes no view but is still stored.
     */
    private void showLever(int lever, final Alarm alarm) {
        switch (lever) {
            case 0:
                // The difficulty is matched by its label text against string resources, not by
                // enum value. A label that matches none of the three leaves des unchanged.
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    des.setText(getResources().getString(R.string.ok2));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    des.setText(getResources().getString(R.string.lac15));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    des.setText(getResources().getString(R.string.chon2));
                }
                lever1.setBackgroundResource(R.drawable.on_1);
                lever2.setBackgroundResource(R.drawable.off_2);
                lever3.setBackgroundResource(R.drawable.off_3);
                break;

            case 1:
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    des.setText(getResources().getString(R.string.ok3));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    des.setText(getResources().getString(R.string.lac25));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    des.setText(getResources().getString(R.string.chon3));
                }
                lever1.setBackgroundResource(R.drawable.off_1);
                lever2.setBackgroundResource(R.drawable.on_2);
                lever3.setBackgroundResource(R.drawable.off_3);
                break;

            case 2:
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    des.setText(getResources().getString(R.string.ok4));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    des.setText(getResources().getString(R.string.lac50));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    des.setText(getResources().getString(R.string.chon4));
                }
                lever1.setBackgroundResource(R.drawable.off_1);
                lever2.setBackgroundResource(R.drawable.off_2);
                lever3.setBackgroundResource(R.drawable.on_3);
                break;
        }
        Log.e("XXXXXXXX",lever+"");
        alarm.setLever(lever);
    }

    /**
     * Handles eight views, picking the action by the clicked view's id.
     * SettingActivity_ViewBinding routes these clicks here.
     */
    @OnClick({R.id.back, R.id.ok, R.id.share, R.id.PreView, R.id.LnSound, R.id.vibrate, R.id.pickerTime, R.id.LnDificulty})
    public void clickBottom(View view) {
        switch (view.getId()) {
            // Returns to the list screen without saving anything.
            case R.id.back:
                Intent back = new Intent(this, AlarmActivity.class);
                startActivity(back);
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_left);
                break;

            case R.id.ok:
                Log.e("Data", "DFFSFASFFSSF");
                // The store is initialised with the application context before insert or update is
                // called.
                AlarmStore.init(getApplicationContext());

                // The name is copied from the text field before the store write, so the typed name
                // is the one stored.
                alarm.setName(nameAlarm.getText().toString());

                // An id below 1 marks an alarm that has never been stored, so it is inserted; any
                // other id is updated.
                if (getAlarm().getId() < 1) {
                    AlarmStore.insert(getAlarm());
                } else {
                    AlarmStore.update(getAlarm());
                }
                // Copies the last tapped level (1 if no lever was tapped) onto the in-memory
                // alarm. This runs after the store write above.
                alarm.setLever(pickedLever);
                AlarmScheduler.scheduleAll(this);
                Log.e("Data", alarm.getLever() + "");
                sendAlarmBroadcast();

                // The summary toast appears only for an enabled alarm. Navigation back happens
                // either way.
                if (alarm.isEnabled()) {
                    Toast.makeText(this, getAlarm().getSummary(this), Toast.LENGTH_LONG).show();
                }

                Intent back2 = new Intent(this, AlarmActivity.class);
                startActivity(back2);
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_left);
                break;

            // Opens the alarm screen that matches the difficulty label: math opens
            // GameAlarmAcitivity, lac opens ShakeAlarmActivity and Normal opens
            // DefaultAlarmActivity. The current, unsaved alarm, with the typed name, goes along as
            // the "alarm" extra.
            case R.id.PreView:
                alarm.setName(nameAlarm.getText().toString());
                Intent intent = null;
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    intent = new Intent(this, GameAlarmAcitivity.class);
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    intent = new Intent(this, ShakeAlarmActivity.class);
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    intent = new Intent(this, DefaultAlarmActivity.class);
                }
                intent.putExtra("alarm", alarm);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.share:
                // Shares a store address made by appending this app's package name.
                ShareHelper.share(this, "http://play.google.com/store/apps/details?id="+getPackageName());
                break;
            case R.id.pickerTime:
                // Opens a 24-hour picker preset to the alarm's hour and minute. On set, it builds
                // a Calendar for today with the chosen hour and minute and seconds at 0. For
                // example, picking 07:30 at 22:10 gives today's date at 07:30:00. The date part is
                // always today's.
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, 0);
                                alarm.setTime(calendar);
                                pickerTime.setText(alarm.getTimeText());
                            }
                        },
                        alarm.getTime().get(Calendar.HOUR_OF_DAY),
                        alarm.getTime().get(Calendar.MINUTE),
                        true);
                timePickerDialog.setTitle("Set Time");
                timePickerDialog.show();
                break;
            case R.id.LnDificulty:
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getResources().getString(R.string.dificu));
                // Items are listed as SHAKE, MATH, NORMAL, and the tapped position indexes
                // Alarm.Difficulty.values(). This list must stay in the declaration order of that
                // enum, or a tap selects a different difficulty.
                List<String> data = new ArrayList<>();
                data.add(Alarm.Difficulty.SHAKE.getLabel(this));
                data.add(Alarm.Difficulty.MATH.getLabel(this));
                data.add(Alarm.Difficulty.NORMAL.getLabel(this));
                alert.setItems(data.toArray(new CharSequence[data.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Alarm.Difficulty difficulty = Alarm.Difficulty.values()[which];
                        alarm.setDifficulty(difficulty);
                        txtWith.setText(difficulty.getLabel(SettingActivity.this));
                        // Shows the description for the alarm's current level under the newly
                        // chosen difficulty.
                        showLever(alarm.getLever(), alarm);
                        Log.e("setLeverAlarmLog", alarm.getLever() + "");
                    }
                });
                alert.show();
                break;

            case R.id.LnSound:
                // Reloads both sound lists each time the dialog opens, so the positions match the
                // rows shown.
                loadRingtones();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(getResources().getString(R.string.setSound));

                Log.e("Data", soundname.toString());
                Log.e("Data", soundUri.toString());
                // Set the list of items to display in the dialog
                alertDialog.setItems(soundname.toArray(new CharSequence[soundname.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        ring.setText(soundname.get(which));
                        alarm.setRingtoneName(soundname.get(which));
                        // The tapped position selects the name and the URI from the two parallel
                        // lists. Position 0 is the "Silent" entry with an empty URI.
                        alarm.setRingtoneUri(soundUri.get(which));

                        if (alarm.getRingtoneUri() != null) {
                            // One player is reused. Before reuse it is stopped if playing and
                            // reset, because MediaPlayer only accepts setDataSource in its idle
                            // state after reset.
                            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
                            else {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                }
                                mediaPlayer.reset();
                            }
                            try {
                                // Plays the tone once at 0.2 volume on the alarm stream. prepare
                                // is synchronous, so playback starts right after it returns.
                                mediaPlayer.setVolume(0.2f, 0.2f);
                                mediaPlayer.setDataSource(SettingActivity.this, Uri.parse(alarm.getRingtoneUri()));
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                                mediaPlayer.setLooping(false);
                                mediaPlayer.prepare();
                                mediaPlayer.start();

                                // Any earlier timer is cancelled so it cannot stop this new
                                // preview early. The 3000 ms timer fires once and stops playback
                                // in onFinish.
                                if (countDownTimer != null) countDownTimer.cancel();
                                countDownTimer = new CountDownTimer(3000, 3000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                                        } catch (Exception e1) {
                                        }
                                    }
                                };
                                countDownTimer.start();

                            } catch (Exception e) {
                                try {
                                    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                                } catch (Exception e1) {
                                }
                            }
                        }
                    }
                });
                alertDialog.show();
                break;
            case R.id.vibrate:
                // Flips the checked state first, then copies the new state onto the alarm. The
                // one-second vibration runs only when vibration is turned on.
                vibrate.setChecked(!vibrate.isChecked());
                alarm.setVibrate(vibrate.isChecked());
                if (vibrate.isChecked()) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(1000);
                }
                break;
        }
    }

    /**
     * Shared by every ringtone preview and null until the first pick. Only the sound dialog and
     * onDestroy touch them.
     */
    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the player is released, so its onFinish cannot call into a
        // released player.
        if (countDownTimer != null) countDownTimer.cancel();
        if (mediaPlayer != null) mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Sets pickedLever to 0, 1 or 2 for the tapped lever and shows that level's description.
     * showLever then stores the level on the alarm and updates the lever backgrounds.
     */
    @OnClick({R.id.lever1, R.id.lever2, R.id.lever3})
    public void clickLever(View view) {
        switch (view.getId()) {
            case R.id.lever1:
                pickedLever = 0;
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    des.setText(getResources().getString(R.string.ok2));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    des.setText(getResources().getString(R.string.lac15));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    des.setText(getResources().getString(R.string.chon2));
                }
                break;
            case R.id.lever2:
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    des.setText(getResources().getString(R.string.ok3));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    des.setText(getResources().getString(R.string.lac25));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    des.setText(getResources().getString(R.string.chon3));
                }
                pickedLever = 1;
                break;
            case R.id.lever3:
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.Normal)) == 0) {
                    des.setText(getResources().getString(R.string.ok4));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.lac)) == 0) {
                    des.setText(getResources().getString(R.string.lac50));
                }
                if (alarm.getDifficulty().getLabel(this).compareTo(getResources().getString(R.string.math)) == 0) {
                    des.setText(getResources().getString(R.string.chon4));
                }
                pickedLever = 2;
                break;
        }
        // Repeats the description update and stores pickedLever on the alarm through showLever.
        showLever(pickedLever, alarm);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("Data", "DFFSFASFFSSF");
        AlarmStore.init(getApplicationContext());
        alarm.setName(nameAlarm.getText().toString());

        if (getAlarm().getId() < 1) {
            AlarmStore.insert(getAlarm());
        } else {
            AlarmStore.update(getAlarm());
        }
        AlarmScheduler.scheduleAll(this);
        Log.e("Data", alarm.getLever() + "");
        sendAlarmBroadcast();

        if (alarm.isEnabled()) {
            Toast.makeText(this, getAlarm().getSummary(this), Toast.LENGTH_LONG).show();
        }

        Intent back2 = new Intent(this, AlarmActivity.class);
        startActivity(back2);
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_left);
    }

    @Override
    public void a(Date date) {

    }

    /**
     * Sends an explicit broadcast to AlarmServiceBroadcastReciever with no receiver permission
     * required.
     */
    protected void sendAlarmBroadcast() {
        Intent intent = new Intent(this, AlarmServiceBroadcastReciever.class);
        sendBroadcast(intent, null);
    }

    /**
     * Turns the tapped view's id into an index into Alarm.Weekday.values(): T2 gives 1 up through
     * T7, which gives 6. CN matches no case, so it keeps 0. The view's own text is passed along
     * for the membership check.
     */
    @OnClick({R.id.T2, R.id.T3, R.id.T4, R.id.T5, R.id.T6, R.id.T7, R.id.CN})
    public void onClickDay(View view) {
        TextView dayView = (TextView) view;
        int i = 0;
        switch (dayView.getId()) {
            case R.id.T2:
                i = 1;
                break;
            case R.id.T3:
                i = 2;
                break;
            case R.id.T4:
                i = 3;
                break;
            case R.id.T5:
                i = 4;
                break;
            case R.id.T6:
                i = 5;
                break;
            case R.id.T7:
                i = 6;
                break;
        }
        toggleDay(dayView.getText().toString(), i, dayView);
        Log.e("Time", "---" + alarm.toString());
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setTextHighlight(TextView button) {
        button.setTextColor(getResources().getColor(R.color.hong));
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    /**
     * Whether the day is already set is decided by looking for the view's text inside
     * alarm.toString(). This only works while that string contains day labels written the same way
     * as the views. A day found there is removed and the view gets the highlight colour; otherwise
     * the day is added and the view gets the default colour.
     */
    public void toggleDay(String day, int position, TextView dayView) {
        Alarm.Weekday ngay = Alarm.Weekday.values()[position];

        Log.e("Alarm.Day", ngay.toString() + "--" + day);

        if (alarm.toString().contains(day)) {
            Log.e("ckeckDay", "TOn tại");
            alarm.removeDay(ngay);
            setTextHighlight(dayView);
        } else {
            Log.e("ckeckDay", "chưa TOn tại");
            alarm.addDay(ngay);
            setTextDefault(dayView);
        }
    }

    public void setTextDefault(TextView button) {
        button.setTextColor(getResources().getColor(R.color.back));
    }

    /**
     * ButterKnife.bind must run before anything touches the bound fields. fillIdLists must run
     * before dayIds is read below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        fillIdLists();

        // Hands the liner_ads view and two empty strings to BroadcastProcess.init.
        BroadcastProcess.init(this, findViewById(R.id.liner_ads), "", "");

        // Both font files are loaded from the app's assets and must exist there.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto.ttf");
        title.setTypeface(typeface);
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/VAWCHON.TTF");
        pickerTime.setTypeface(typeface2);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("alarm")) {
            // Fills every view from localTemp: name, difficulty label, vibration, ringtone name,
            // time, level and day colours.
            localTemp = (Alarm) getIntent().getSerializableExtra("alarm");
            nameAlarm.setText(localTemp.getName());
            txtWith.setText(localTemp.getDifficulty().getLabel(this));
            vibrate.setChecked(localTemp.isVibrate());
            ring.setText(localTemp.getRingtoneName());
            // A null ringtone name also ends up as empty text in the TextView, so both null and
            // empty show the silent label.
            if (ring.getText().toString().compareTo("") == 0) {
                ring.setText(getResources().getString(R.string.silent));
            }
            pickerTime.setText(localTemp.getTimeText());
            // Called with localTemp, so the level is stored on localTemp, not on alarm.
            showLever(localTemp.getLever(), localTemp);
            Log.e("Levver", localTemp.getLever() + "");
            markSetDays();
            // Replaces the default alarm with the passed one. Later edits and saves therefore work
            // on it, and its id decides between insert and update.
            setAlarm((Alarm) getIntent().getSerializableExtra("alarm"));
            Log.e("DATA", "bundle != null && bundle.containsKey(alarm)" + ((Alarm) getIntent().getSerializableExtra("alarm")).getLever());
        } else {
            // New alarm: all seven day views get the default colour, and the time label shows the
            // current time as HH:mm.
            for (int i = 0; i < dayIds.size(); i++) {
                TextView textView = findViewById(dayIds.get(i));
                setTextDefault(textView);
            }

            Log.e("XXX", "FULL");
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String date = simpleDateFormat.format(calendar.getTime());
            pickerTime.setText(date);
            setAlarm(alarm);
            // The default level is 0, set on both the lever backgrounds and the alarm. Vibration
            // starts on for both the checkbox and the alarm.
            lever1.setBackgroundResource(R.drawable.on_1);
            lever2.setBackgroundResource(R.drawable.off_2);
            lever3.setBackgroundResource(R.drawable.off_3);
            des.setText("Lắc 15 lần");
            alarm.setLever(0);
            vibrate.setChecked(true);
            alarm.setVibrate(true);
            Log.e("DATA", "bundle == null " + alarm.getLever());
        }
    }

    /**
     * For each day stored in localTemp, compares its toString with the text of each of the seven
     * day views and gives matching views the default colour. Views with no match keep the colour
     * from the layout.
     */
    private void markSetDays() {
        Log.e("XXXX", "" + localTemp.getDays().length);
        for (int i = 0; i < localTemp.getDays().length; i++) {
            for (int j = 0; j < dayIds.size(); j++) {
                TextView textView2 = findViewById(dayIds.get(j));
                if (localTemp.getDays()[i].toString().compareTo(textView2.getText().toString()) == 0) {
                    setTextDefault(textView2);
                    Log.e("XXX", "!FULL" + localTemp.getDays()[i].toString() + "----" + textView2.getText().toString());
                }
            }
        }
    }


    /**
     * Must run before dayIds is read. The order of dayIds sets the order in which views are
     * recoloured. leverId is only filled here.
     */
    private void fillIdLists() {
        leverId.add(R.id.lever1);
        leverId.add(R.id.lever2);
        leverId.add(R.id.lever3);

        dayIds.add(R.id.T2);
        dayIds.add(R.id.T3);
        dayIds.add(R.id.T4);
        dayIds.add(R.id.T5);
        dayIds.add(R.id.T6);
        dayIds.add(R.id.T7);
        dayIds.add(R.id.CN);
    }

    private void loadRingtones() {
        // Both lists are cleared together so they stay the same length, with "Silent" and an empty
        // URI always at position 0.
        soundname.clear();
        soundUri.clear();
        RingtoneManager ringtoneMgr = new RingtoneManager(this);
        ringtoneMgr.setType(RingtoneManager.TYPE_ALARM);
        Cursor alarmsCursor = ringtoneMgr.getCursor();
        soundname.add("Silent");
        soundUri.add("");

        if (alarmsCursor.moveToFirst()) {
            // Adds one title and one URI per row of the alarm-type ringtone cursor, each read at
            // the same cursor position, so list index k+1 matches cursor row k. An empty cursor
            // leaves only the Silent entry.
            do {
                soundname.add(ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(this));
                soundUri.add(ringtoneMgr.getRingtoneUri(alarmsCursor.getPosition()).toString());
            } while (alarmsCursor.moveToNext());
        }
    }
}
