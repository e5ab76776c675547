/*
 * Rows come from the settings screen's static title list, and a tapped row opens the link at the
 * same position in its static link list. Exit sends a message through the settings screen's static
 * handler, then finishes this screen.
 */
package com.dradanex.ioslockscreen.passwordlockscreen.global;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.myscreen.SettingActivity;

/**
 * Exit screen: lists the other apps loaded by the settings screen, and closes both screens on Exit.
 */
public class AdScreen extends android.support.v7.app.c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_screen);

        ListView appList = findViewById(R.id.app_list);
        // Titles and links are parallel lists, so a row's position indexes both; this adapter is
        // filled from the titles alone.
        appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, SettingActivity.appTitles));
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A view intent for the link lets the system pick the app that handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingActivity.appLinks.get(position))));
            }
        });
    }

    public void exit(View view) {
        // With no settings handler set, only this screen closes.
        if (SettingActivity.handler != null) {
            SettingActivity.handler.sendEmptyMessage(111);
        }
        finish();
    }
}
