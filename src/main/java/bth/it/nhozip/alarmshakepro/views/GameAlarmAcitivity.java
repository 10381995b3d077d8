/*
 * Replaces the press with a sum to solve. startTask writes a new sum of two numbers from 1 to 9
 * and labels the answer buttons with consecutive values, one of which is the sum. A click on the
 * right value counts a task through taskDone. Any click that leaves tasks to do draws a new sum.
 */
package bth.it.nhozip.alarmshakepro.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bth.studio.alarmshakepro.R;

import java.util.Random;

/**
 * The MATH alarm: a sum of two small numbers and three answers to pick from. A right pick is one
 * task; every pick brings a new sum.
 */
public class GameAlarmAcitivity extends DefaultAlarmActivity {

    private final Random random = new Random();

    @Override
    protected int getLayout() {
        return R.layout.activity_game_alarm;
    }

    @Override
    protected void startTask() {
        // nextInt(9) + 1 gives 1 to 9, so the sum runs from 2 to 18.
        int a = random.nextInt(9) + 1, b = random.nextInt(9) + 1;
        final int sum = a + b;
        ((TextView) findViewById(R.id.task)).setText(a + " + " + b + " = ?");
        ViewGroup answers = findViewById(R.id.answers);
        // Three answers in a row, the right one at a random place among them.
        int first = sum - random.nextInt(answers.getChildCount());
        for (int i = 0; i < answers.getChildCount(); i++) {
            // Example: with 3 buttons, sum 7 and a random draw of 2, first is 5 and the buttons
            // read 5, 6 and 7.
            final int answer = first + i;
            Button button = (Button) answers.getChildAt(i);
            button.setText(String.valueOf(answer));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answer == sum) taskDone();
                    // After the last right answer, left is 0 and the screen is finishing, so no
                    // new sum is drawn. Otherwise every button is relabeled and gets a new
                    // listener.
                    if (left > 0) startTask();
                }
            });
        }
    }
}
