/*
 * Runs once per process before any activity and stores shared handles in static fields: the
 * "songcutter" preferences and an editor for them, the application context, and this instance. It
 * then reads the heap memory class from ActivityManager and sets one of three static flags,
 * lowMemory, midMemory or highMemory.
 */
package com.dradanex.ioslockscreen.passwordlockscreen.myscreen;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class PhotoEditorApplication extends Application {
	static SharedPreferences sharedPrefs;
	static SharedPreferences.Editor prefsEditor;
	static Context appContext;
	static boolean lowMemory=false;
	static boolean midMemory=false;
	static boolean highMemory=false;
	public static final String TAG = PhotoEditorApplication.class.getSimpleName();
	final String prefsName = "songcutter";
	int memoryClass;
	private int counter = 0;
	private int highlightColor = Color.RED;

    private static PhotoEditorApplication instance;
    
	@Override
	public void onCreate() {
		super.onCreate();

		sharedPrefs = getSharedPreferences(prefsName , MODE_PRIVATE);
		prefsEditor = sharedPrefs.edit();
        instance = this;
		
		appContext = getApplicationContext();
		ActivityManager activityManager=(ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
		memoryClass = activityManager.getMemoryClass();
		// The three tests cover every int without overlap, so exactly one flag becomes true: 32
		// gives low, 48 gives mid, 64 gives high.
		if(activityManager.getMemoryClass() <= 32)
		{
			lowMemory=true;
			
		}
		if(activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64)
		{
			midMemory=true;
		}
		if(activityManager.getMemoryClass() >= 64)
		{
			highMemory=true;
		}
	}
	


}
