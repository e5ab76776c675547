/*
 * Collects a four-digit passcode twice from an on-screen keypad and stores it when both entries
 * match. One touch listener, shared by the ten digit buttons and the delete button, swaps the
 * button artwork on press and release and maps the released view to a digit. It then fills the
 * four digit fields and pin dots in order. Each fourth digit either records the first entry or
 * compares the second entry with it, and afterwards the fields and dots are cleared for the next
 * round. On a match the passcode goes to PasscodeStore, PASSWORD_SET is written, AppState.changed
 * is set and the activity finishes.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AppState;

public class ActivitySetPattern extends BaseActivity {

    ImageView pinDot1;
    ImageView pinDot2;
    ImageView pinDot3;
    ImageView pinDot4;
    ImageView button1;
    ImageView button2;
    ImageView button3;
    ImageView button4;
    ImageView button5;
    ImageView button6;
    ImageView button7;
    ImageView button8;
    ImageView button9;
    ImageView button0;
    ImageView deleteButton;
    /**
     * Each digit field holds -1 while its slot is empty. Slots fill strictly from digit1 to
     * digit4, so the first field still at -1 is the next slot to fill.
     */
    int digit1 = -1;
    int digit2 = -1;
    int digit3 = -1;
    int digit4 = -1;
    View.OnClickListener clickListener;
    View.OnTouchListener touchListener;
    TextView messageView;

    /**
     * An empty string means the first entry has not been taken yet. Otherwise it holds the first
     * four digits and waits for the confirming entry.
     */
    String enteredPasscode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern);

        // The click listener does nothing. touchListener returns true for every event, so it
        // consumes each touch, and all input comes through it.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Digit input is handled by the touch listener.
            }

        };
        touchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // A press only changes the artwork. The digit is taken on release, so a touch
                    // that ends in ACTION_CANCEL enters nothing.
                    case MotionEvent.ACTION_DOWN:
                        ((ImageView)v).setImageResource(R.drawable.button_clicked);
                        break;
                    case MotionEvent.ACTION_UP:
                        ((ImageView)v).setImageResource(R.drawable.button);

                        // A view that matches none of the buttons keeps this default of 0, the
                        // same value as button0. The delete button gives -1, the same marker used
                        // for an empty slot.
                        int newDigit = 0;
                        if(v.equals(button1))newDigit = 1;
                        else if(v.equals(button2))newDigit = 2;
                        else if(v.equals(button3))newDigit = 3;
                        else if(v.equals(button4))newDigit = 4;
                        else if(v.equals(button5))newDigit = 5;
                        else if(v.equals(button6))newDigit = 6;
                        else if(v.equals(button7))newDigit = 7;
                        else if(v.equals(button8))newDigit = 8;
                        else if(v.equals(button9))newDigit = 9;
                        else if(v.equals(button0))newDigit = 0;
                        else if(v.equals(deleteButton))newDigit = -1;

                        // This holds the pin dot whose state changed, so that one shake animation
                        // can be started after whichever branch ran.
                        View changeView = null;
                        // Delete finds the first empty slot and clears the slot before it. For
                        // example, after entering 5 and 2, digit3 is the first empty slot, so
                        // digit2 is set back to -1 and pinDot2 is shown empty. With nothing
                        // entered, digit1 is written as -1 again and pinDot1 still shakes.
                        if (newDigit ==-1) {
                            if (digit1 == -1) {
                                digit1 = newDigit;
                                pinDot1.setImageResource(R.drawable.pin_empty);
                                changeView = pinDot1;
                            }
                            else
                            if (digit2 == -1) {
                                digit1 = newDigit;
                                pinDot1.setImageResource(R.drawable.pin_empty);
                                changeView = pinDot1;

                            }
                            else
                            if (digit3 == -1) {
                                digit2 = newDigit;
                                pinDot2.setImageResource(R.drawable.pin_empty);
                                changeView = pinDot2;
                            }
                            else
                            if (digit4 == -1) {
                                digit3 = newDigit;
                                pinDot3.setImageResource(R.drawable.pin_empty);
                                changeView = pinDot3;
                            }

                        }
                        else {

                            // A digit goes into the first empty slot and that slot's dot is shown
                            // full.
                            if (digit1 == -1) {
                                digit1 = newDigit;
                                pinDot1.setImageResource(R.drawable.pin_full);
                                changeView = pinDot1;
                            }
                            else
                            if (digit2 == -1) {
                                digit2 = newDigit;
                                pinDot2.setImageResource(R.drawable.pin_full);
                                changeView = pinDot2;
                            }
                            else
                            if (digit3 == -1) {
                                digit3 = newDigit;
                                pinDot3.setImageResource(R.drawable.pin_full);
                                changeView = pinDot3;
                            }
                            else
                            if (digit4 == -1) {
                                // The fourth digit completes an entry, so the entry is evaluated
                                // right away instead of waiting for another press.
                                digit4 = newDigit;
                                pinDot4.setImageResource(R.drawable.pin_full);
                                changeView = pinDot4;
                                System.out.print("kkkkkkkkkkkkkkkkk");
                                if (enteredPasscode.equals("")) {
                                    // The leading "" makes the + operators join strings instead of
                                    // adding numbers. For example, digits 1, 0, 2, 9 give "1029"
                                    // rather than 12, and a leading 0 is kept.
                                    enteredPasscode = "" + digit1 + digit2 + digit3 + digit4;
                                    messageView.setText("Confirm Passcode");
                                } else {
                                    // The confirming entry is built the same way, so both strings
                                    // are always exactly four characters and can be compared with
                                    // equals.
                                    String confirmedPasscode = "" + digit1 + digit2 + digit3 + digit4;

                                    if (confirmedPasscode.equals(enteredPasscode)) {
                                        Toast.makeText(ActivitySetPattern.this, "Passcode set successfully!", Toast.LENGTH_LONG).show();
                                        PasscodeStore.savePassword(ActivitySetPattern.this, confirmedPasscode);
                                        PrefUtils.putString(PrefKeys.PASSWORD_SET, "1" , ActivitySetPattern.this);
                                        // This sets the shared AppState.changed flag, which the
                                        // wallpaper adapter also sets after a change.
                                        AppState.changed = true;
                                        finish();
                                    } else
                                    {
                                        Toast.makeText(ActivitySetPattern.this, "Wrong Passcode Try again !", Toast.LENGTH_LONG).show();
                                        messageView.setText("Enter Passcode");
                                        // Clearing the first entry makes the next four digits
                                        // count as a new first entry, not as another try at
                                        // confirming.
                                        enteredPasscode = "";

                                    }
                                }
                                // This reset runs after every completed entry, whether it was the
                                // first, a match or a mismatch, so the keypad always starts the
                                // next round empty. It still runs after finish() on a match.
                                digit4 = -1;
                                digit3 = -1;
                                digit2 = -1;
                                digit1 = -1;
                                pinDot1.setImageResource(R.drawable.pin_empty);
                                pinDot2.setImageResource(R.drawable.pin_empty);
                                pinDot3.setImageResource(R.drawable.pin_empty);
                                pinDot4.setImageResource(R.drawable.pin_empty);
                            }

                        }

                        // The shake plays on the dot changed by this press, for an added digit and
                        // for a delete alike.
                        if(changeView!=null) {
                            Animation shake = AnimationUtils.loadAnimation(ActivitySetPattern.this, R.anim.shake);
                            changeView.startAnimation(shake);
                        }

                        break;
                    // Cancel only restores the normal artwork, so an interrupted press changes no
                    // digit.
                    case MotionEvent.ACTION_CANCEL:
                        ((ImageView)v).setImageResource(R.drawable.button);
                        break;
                }

                // Returning true consumes DOWN, UP and CANCEL alike, so the View's own press and
                // click handling never runs for these buttons.
                return true;
            }
        };
        // The listener reads these fields only when a touch arrives, after onCreate has returned,
        // so creating the listeners before these lookups is fine.
        button1 = findViewById(R.id.b1);
        button2 = findViewById(R.id.b2);
        button3 = findViewById(R.id.b3);
        button4 = findViewById(R.id.b4);
        button5 = findViewById(R.id.b5);
        button6 = findViewById(R.id.b6);
        button7 = findViewById(R.id.b7);
        button8 = findViewById(R.id.b8);
        button9 = findViewById(R.id.b9);
        button0 = findViewById(R.id.b0);
        pinDot1 = findViewById(R.id.p1);
        pinDot2 = findViewById(R.id.p2);
        pinDot3 = findViewById(R.id.p3);
        pinDot4 = findViewById(R.id.p4);
        deleteButton = findViewById(R.id.ImageView12);
        button1.setOnClickListener(clickListener);
        button2.setOnClickListener(clickListener);
        button3.setOnClickListener(clickListener);
        button4.setOnClickListener(clickListener);
        button5.setOnClickListener(clickListener);
        button6.setOnClickListener(clickListener);
        button7.setOnClickListener(clickListener);
        button8.setOnClickListener(clickListener);
        button9.setOnClickListener(clickListener);
        button0.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);

        button1.setOnTouchListener(touchListener);
        button2.setOnTouchListener(touchListener);
        button3.setOnTouchListener(touchListener);
        button4.setOnTouchListener(touchListener);
        button5.setOnTouchListener(touchListener);
        button6.setOnTouchListener(touchListener);
        button7.setOnTouchListener(touchListener);
        button8.setOnTouchListener(touchListener);
        button9.setOnTouchListener(touchListener);
        button0.setOnTouchListener(touchListener);
        deleteButton.setOnTouchListener(touchListener);
        // messageView is assigned after the listeners are attached. It is still set before any
        // touch can be delivered.
        messageView = findViewById(R.id.textView);
        Log.e("ads null" , "adsd tnull");

    }
}
