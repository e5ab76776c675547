/*
 * Serves a product list from a local server to the settings screen and checks how it splits the
 * entries into featured titles with links and other apps. It then checks that the exit screen
 * lists the featured titles and opens their links, that Exit closes both screens, and that an
 * answer that isn't JSON leaves every list empty.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AdScreen;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    private static final String STORE = "https://store.example/details?id=";

    /**
     * Builds one product as JSON with every value quoted as a string; name is the appname plus "
     * name", so the expected titles show that the screen uses appname.
     */
    private static String entry(int uid, String appname, String url, int icontype) {
        return "{\"uid\":\"" + uid + "\",\"name\":\"" + appname + " name\",\"url\":\"" + url
                + "\",\"appname\":\"" + appname + "\",\"icontype\":\"" + icontype + "\"}";
    }

    @Test
    public void productsAreSortedAndFilteredAndAdScreenListsTheFeatured() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        // An installed package whose id appears in one entry's store link; that entry is expected
        // to be left out.
        installed.packageName = "com.garden.tool";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Six entries: Alpha and Gamma, with icontype 1, become featured and Beta, with icontype
        // 0, goes to otherApps. The entry for this app, the link with no id parameter and the
        // installed package are dropped. Alpha comes first although it is listed after Gamma.
        String products = "{\"products\":[" + String.join(",",
                entry(7, "Gamma", STORE + "com.gamma.app&hl=en", 1),
                entry(3, "Alpha", STORE + "com.alpha.app", 1),
                entry(5, "Beta", STORE + "com.beta.app", 0),
                entry(1, "Self", STORE + app.getPackageName(), 1),
                entry(2, "NoId", "https://store.example/alpha", 1),
                entry(4, "Installed", STORE + "com.garden.tool", 1)) + "]}";
        try (LocalServer server = new LocalServer(products)) {
            SettingActivity.productsUrl = server.url();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The fetch runs off the main thread, so the test idles the looper until both featured
            // titles have arrived.
            LocalServer.await(() -> SettingActivity.appTitles.size() == 2);
            assertEquals(Arrays.asList("Alpha", "Gamma"), SettingActivity.appTitles);
            // Links keep their full text, extra query parameters included.
            assertEquals(Arrays.asList(STORE + "com.alpha.app", STORE + "com.gamma.app&hl=en"), SettingActivity.appLinks);
            assertEquals(1, SettingActivity.otherApps.size());
            assertEquals("Beta", SettingActivity.otherApps.get(0).get("appname"));

            // Back on settings opens the exit screen, which reads the same static lists.
            settings.onBackPressed();
            AdScreen screen = LaunchApp.open(LaunchApp.nextStarted(AdScreen.class));
            ListView list = screen.findViewById(R.id.app_list);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Gamma", list.getAdapter().getItem(1));
            // Clicking row 1 opens the link at index 1 of appLinks as a view intent.
            list.performItemClick(null, 1, 1);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(STORE + "com.gamma.app&hl=en", opened.getDataString());
        }
    }

    @Test
    public void exitClosesBothScreens() {
        // Exit must also finish the settings screen, which the exit screen reaches through the
        // settings handler.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.onBackPressed();
        AdScreen screen = LaunchApp.open(LaunchApp.nextStarted(AdScreen.class));
        LaunchApp.press(screen, "Exit");
        assertTrue(screen.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void answerThatIsNotJsonLeavesListsEmptyOnFreshStart() throws Exception {
        // Featured and other apps are cleared and a stale title is added, so the wait can only
        // pass once the screen empties the titles, even though the answer can't be parsed.
        SettingActivity.featuredApps.clear();
        SettingActivity.otherApps.clear();
        SettingActivity.appTitles.add("stale");
        try (LocalServer server = new LocalServer("<html>down</html>")) {
            SettingActivity.productsUrl = server.url();
            Robolectric.buildActivity(SettingActivity.class).setup();
            // Waiting for empty titles rather than for a request count ties the check to the
            // screen's own lists.
            LocalServer.await(() -> SettingActivity.appTitles.isEmpty());
            assertEquals(Collections.emptyList(), SettingActivity.featuredApps);
            assertEquals(Collections.emptyList(), SettingActivity.otherApps);
            assertEquals(Collections.emptyList(), SettingActivity.appLinks);
        }
    }
}
