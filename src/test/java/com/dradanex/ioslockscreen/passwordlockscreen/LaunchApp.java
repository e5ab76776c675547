package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android does and prints the screen that it reaches:
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Starts the launcher activity, answers the permission prompt and lets the splash's second pass. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's server is not reached from here: its URLs point at this machine, where nothing answers
        PrefUtils.verifyUrl = "http://127.0.0.1:9/";
        SettingActivity.productsUrl = "http://127.0.0.1:9/";
        // The launcher activity asks for permissions, which Dexter shows in its own
        // DexterActivity.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity prompt = open(nextStarted(DexterActivity.class));
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // All zeros is PERMISSION_GRANTED for every permission, matching the grant just above.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Advances the looper clock by one second so the splash's timed second pass runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // null accepts whichever activity the splash starts next.
        return open(nextStarted(null));
    }

    /** The next activity started with a component, of the given class when one is given. */
    static Intent nextStarted(Class<?> type) {
        Intent intent;
        do {
            // Consumes intents as it goes, skipping those without a component such as choosers. If
            // none match, the queue runs dry, getNextStartedActivity gives null and the loop
            // throws NullPointerException.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent.getComponent() == null
                || type != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible in that order.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component class missing from the test classpath fails the test rather than being
            // skipped.
            throw new AssertionError(e);
        }
    }

    /** Clicks the visible view that shows the given text, as a person would. */
    static void press(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        // Drains work posted by the click so the next assertion sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first, the first match in child order wins. Visibility is not checked, and
        // contentEquals accepts any CharSequence the view holds, spanned text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The drawable resource that the image view shows. */
    static int shown(ImageView view) {
        // An image view with no drawable throws NullPointerException here.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden parent leaves its whole subtree out of the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked first because CompoundButton extends TextView: switches print on or off, not
        // their label.
        if (view instanceof CompoundButton) {
            System.out.println(view.getClass().getSimpleName() + ": " + (((CompoundButton) view).isChecked() ? "on" : "off"));
        } else if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
