/*
 * Shows the lock screen: the chosen wallpaper, a passcode field that checks itself as the user
 * types, and a sliding panel whose arrow image follows the panel state. Once the text reaches four
 * or more characters it is compared with PasscodeStore.getPassword. A match sets
 * PasscodeStore.isVerified and finishes the activity, and a mismatch clears the field, shakes it
 * and shows a toast.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class Mylockscreenactivity extends android.support.v7.app.c {

    ImageView arrowImage;
    SlidingUpPanelLayout slidingLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreenactivity);

        arrowImage = findViewById(R.id.imageView4);
        slidingLayout = findViewById(R.id.sliding_layout);
        ((ImageView) findViewById(R.id.wallpaper)).setImageResource(
                wallpaper_chooser_activity.wallpapers.get(PrefUtils.getInt(PrefKeys.WALLPAPER_INDEX, this)));

        final EditText passcodeField = findViewById(R.id.passcode);
        passcodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shorter input waits for more characters. When no passcode is set, getPassword
                // returns "", which can never equal text of four or more characters, so every
                // entry is rejected.
                if (s.length() < 4) {
                    return;
                }
                if (s.toString().equals(PasscodeStore.getPassword(Mylockscreenactivity.this))) {
                    PasscodeStore.isVerified = true;
                    finish();
                } else {
                    // Clearing the text from inside afterTextChanged calls the watcher again with
                    // empty text, and that call returns at the length check above.
                    s.clear();
                    passcodeField.startAnimation(AnimationUtils.loadAnimation(Mylockscreenactivity.this, R.anim.shake));
                    Toast.makeText(Mylockscreenactivity.this, "Wrong Passcode", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The arrow is made square at one eighth of ScreenDimens.width. For example, a width of
        // 1080 gives 135 for both height and width.
        arrowImage.getLayoutParams().height = ScreenDimens.width/8;
        arrowImage.getLayoutParams().width = ScreenDimens.width/8;

        slidingLayout.setDragView(findViewById(R.id.dragableView));

        // The callback gets a state value. EXPANDED shows the down arrow and COLLAPSED the up
        // arrow, and any other state leaves the current image in place.
        slidingLayout.a(new SlidingUpPanelLayout.c() {
            @Override
            public void a(SlidingUpPanelLayout.d slidingUpPanelState) {

                if(slidingUpPanelState == SlidingUpPanelLayout.d.EXPANDED)
                    arrowImage.setImageResource(R.drawable.arrow_down);
                else if(slidingUpPanelState == SlidingUpPanelLayout.d.COLLAPSED)
                    arrowImage.setImageResource(R.drawable.arrow_up);

            }
        });
    }
}
