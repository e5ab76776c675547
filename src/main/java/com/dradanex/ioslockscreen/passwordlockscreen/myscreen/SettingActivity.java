/*
 * Settings screen that turns the lock service on and off and fetches a product list from a server
 * to build lists of promoted apps that are not installed. The lock toggle needs the overlay
 * permission and a stored passcode of at least three characters, and the stored lock flag, not the
 * switch, decides whether the live service starts or stops. onCreate fills in the imageLoader
 * configuration, wires the switch, and queues the product request when a network is present; that
 * request's callback fills the static lists and then calls fillAppLists. The AppState flags
 * passwordSetupPending and adRequested are set before the user leaves for a system screen or the
 * preview, and onResume finishes that work on return.
 */
package com.dradanex.ioslockscreen.passwordlockscreen.myscreen;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.c;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.j;
import com.a.a.m;
import com.c.a.b.a_2;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.c.d$1;
import com.google.android.gms.ads.h;
import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.ActivitySetPattern;
import com.dradanex.ioslockscreen.passwordlockscreen.ServiceLive;
import com.dradanex.ioslockscreen.passwordlockscreen.ServiceLockScreen;
import com.dradanex.ioslockscreen.passwordlockscreen.PrefKeys;
import com.dradanex.ioslockscreen.passwordlockscreen.PrefUtils;
import com.dradanex.ioslockscreen.passwordlockscreen.PasscodeStore;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AdScreen;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AdHelper;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AppState;
import com.dradanex.ioslockscreen.passwordlockscreen.wallpaper_chooser_activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends c {
	
	
	private SwitchCompat lockSwitch = null;
	private Context context = null;
	TextView englishText;
	
	public static String imageBaseUrl = "https://apps.example/toolsads/image/";
    public static String productsUrl = "https://apps.example/toolsads/get_all_products.php";

    /**
     * Static, so code outside this instance can post to it; onCreate assigns it and onDestroy
     * clears it.
     */
    public static Handler handler;
    /**
     * Product maps ordered by ascending uid, split by icontype; every response clears and rebuilds
     * them.
     */
    public static ArrayList<HashMap<String, String>> otherApps = new ArrayList<HashMap<String,String>>();
    public static ArrayList<HashMap<String, String>> featuredApps = new ArrayList<HashMap<String,String>>();
    /**
     * Staging lists in response order; the sorted lists above are built from these.
     */
    public static ArrayList<HashMap<String, String>> otherRaw = new ArrayList<HashMap<String,String>>();
    public static ArrayList<HashMap<String, String>> extraApps = new ArrayList<HashMap<String,String>>();
    public static ArrayList<HashMap<String, String>> featuredRaw = new ArrayList<HashMap<String,String>>();

    /**
     * Parallel lists filled only from featuredApps, so index i in each belongs to the same app.
     */
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appTitles = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();

    d_2 imageLoader;
    /**
     * Static, so it keeps the last options built by any onCreate.
     */
    public static c_2 displayOptions;
    AdHelper globalHelper = new AdHelper();
    
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings2);
		
		context = this;

		imageLoader = d_2.a();
		e_2.a configBuilder = new e_2.a(this);
		// fill in defaults for the parts of the image loader configuration that were not set
		if (configBuilder.c == null) {
			configBuilder.c = a_2.a(configBuilder.g_3, configBuilder.h, configBuilder.j);
		} else {
			configBuilder.e = true;
		}
		if (configBuilder.d == null) {
			configBuilder.d = a_2.a(configBuilder.g_3, configBuilder.h, configBuilder.j);
		} else {
			configBuilder.f = true;
		}
		if (configBuilder.o == null) {
			if (configBuilder.p == null) {
				configBuilder.p = new com.c.a.a.a.b.b();
			}
			configBuilder.o = a_2.a(configBuilder.b, configBuilder.p, configBuilder.l, configBuilder.m);
		}
		if (configBuilder.n == null) {
			Context builderContext = configBuilder.b;
			int cacheSize = configBuilder.k;
			if (cacheSize == 0) {
				// default to an eighth of the app's heap
				ActivityManager activityManager = (ActivityManager) builderContext.getSystemService(Context.ACTIVITY_SERVICE);
				int memoryClass = activityManager.getMemoryClass();
				boolean largeHeap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
						&& (builderContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
				// With memory class 64 and no large heap, 64 * 1048576 / 8 = 8388608 bytes, i.e. 8
				// MiB.
				cacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
			}
			configBuilder.n = new com.c.a.a.b.a.b(cacheSize);
		}
		if (configBuilder.i) {
			configBuilder.n = new com.c.a.a.b.a.a(configBuilder.n, new d$1());
		}
		if (configBuilder.q == null) {
			configBuilder.q = new com.c.a.b.d.a(configBuilder.b);
		}
		if (configBuilder.r == null) {
			configBuilder.r = new com.c.a.b.b.a(configBuilder.t);
		}
		if (configBuilder.s == null) {
			configBuilder.s = new c_2.a().a();
		}
		imageLoader.a(new e_2(configBuilder, (byte) 0));
		c_2.a optionsBuilder = new c_2.a();
        optionsBuilder.b = R.drawable.appicon;
        optionsBuilder.c = R.drawable.appicon;
        optionsBuilder.a = R.drawable.appicon;
        optionsBuilder.h = true;
        optionsBuilder.i = true;

		displayOptions = optionsBuilder.a();

		// Must run before anything reads LockScreenPrefs, whose handle is null until then.
		LockScreenPrefs.init(context);
		englishText = findViewById(R.id.text_en);
		
		
		
		// On message 111 the activity finishes; other codes fall through and return false.
		handler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == 111){
					// Message 222 goes back into this same handler, whose callback only acts on
					// 111, so the loop stops after one hop.
					Message msge = new Message();
					msge.what = 222;
					handler.sendMessage(msge);
					finish();
				}
				return false;
			}
		});
		// The switch starts in the stored lock state, and the live service is started when the
		// lock is on.
		lockSwitch = findViewById(R.id.switch_locksetting);
		lockSwitch.setTextOn("yes");
		lockSwitch.setTextOff("no");
		
		if(PrefUtils.getInt(PrefKeys.lockKey, SettingActivity.this)==1)
		{
			lockSwitch.setChecked(true);
			ServiceLive.startLiveService(SettingActivity.this);
		}else{
			lockSwitch.setChecked(false);
		}
		
		// The auto-start flag starts the live service even when the lock flag is off.
		if(PrefUtils.getInt(PrefKeys.autoStartKey, SettingActivity.this)==1){
			ServiceLive.startLiveService(SettingActivity.this);
		}
		
		lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// When the overlay permission is missing, the pending flag makes onResume resume
				// the setup after the user returns from the settings screen.
				if (!checkOverlayPermission()) {
                    AppState.passwordSetupPending = true;
                } else {
                    AppState.passwordSetupPending = false;

                    String passcode = PasscodeStore.getPassword(SettingActivity.this);
                    // A passcode shorter than three characters counts as none set, so the user is
                    // sent to set one and the lock flag stays as it was.
                    if (passcode.length() < 3) {
                        Toast.makeText(SettingActivity.this, "Please set password first", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(SettingActivity.this, ActivitySetPattern.class));
                    } else {
                        // The flag is flipped from its stored value rather than from isChecked,
                        // written as the string "0" or "1" and read back with getInt.
                        if (PrefUtils.getInt(PrefKeys.lockKey, SettingActivity.this) == 1) {
                            ServiceLive.stopLiveService(SettingActivity.this);
                            PrefUtils.putString(PrefKeys.lockKey, "0", SettingActivity.this);
                        } else {
                            ServiceLive.startLiveService(SettingActivity.this);
                            PrefUtils.putString(PrefKeys.lockKey, "1", SettingActivity.this);
                        }
                    }
					
				}
				// A toggle that did not take shows the stored lock flag again.
				buttonView.setChecked(PrefUtils.getInt(PrefKeys.lockKey, SettingActivity.this) == 1);
			}
		});
		
		if(PrefUtils.getInt(PrefKeys.lockKey, SettingActivity.this)==1)
		{
			ServiceLive.startLiveService(SettingActivity.this);
		}
		
		// Any non-null active network counts as online; its connected state is not checked.
		final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        boolean isInternetAvailable = false;

        if (networkInfo != null)
            isInternetAvailable = true;

        if(isInternetAvailable){
            // The response arrives as a String, is parsed as JSON, and its "products" array drives
            // everything below.
            com.a.a.a.i req = new com.a.a.a.i( productsUrl,
                    new m.b() {


                        @Override
                        public void a(Object response){

                            try {
                                JSONObject jsonObject = new JSONObject((String) response);
                                products = jsonObject.getJSONArray("products");


                                // Clearing the lists first means a repeated response replaces the
                                // lists instead of adding to them.
                                featuredRaw.clear();
                                featuredIds.clear();
                                otherRaw.clear();
                                otherIds.clear();
                                otherApps.clear();
                                featuredApps.clear();

                                for(int i=0;i<products.length();i++){

                                    JSONObject product = products.getJSONObject(i);

                                    // Entries whose url contains this app's own package name are
                                    // left out.
                                    if(product.getString("url").contains(getPackageName())){
                                        continue;
                                    }

                                    // The package name is the part of the url after the first "=",
                                    // up to any "&". Entries with no "=" are skipped, and so are apps
                                    // that are already installed.
                                    String[] urlParts = product.getString("url").split("=");
                                    // For "x?id=p.q&r=s" the split gives "x?id", "p.q&r" and "s",
                                    // so pkgName is "p.q".
                                    if(urlParts.length < 2){
                                        continue;
                                    }
                                    String pkgName = urlParts[1].split("&")[0];

                                    // getPackageInfo throws NameNotFoundException for a missing
                                    // package, which the helper turns into false.
                                    if(isPackageInstalled(pkgName)){
                                        continue;
                                    }

                                    String uid = product.getString("uid");
                                    String name = product.getString("name");
                                    String url = product.getString("url");

                                    String appname = product.getString("appname");
                                    String icon = product.getString("icontype");

                                    // An icontype of exactly 1 marks a featured entry; any other
                                    // number goes to the other list. A non-numeric icontype or uid
                                    // throws NumberFormatException, which the JSONException catch
                                    // does not handle.
                                    if(Integer.parseInt(icon) == 1){
                                        HashMap<String,String> app = new HashMap<String, String>();
                                        app.put("uid", uid);
                                        app.put("name", name);
                                        app.put("url", url);
                                        app.put("appname", appname);
                                        app.put("icon",icon);
                                        featuredRaw.add(app);
                                        featuredIds.add(Integer.parseInt(uid));

                                    }else{
                                        HashMap<String, String> app = new HashMap<String, String>();
                                        app.put("uid", uid);
                                        app.put("name", name);
                                        app.put("url", url);
                                        app.put("appname", appname);
                                        app.put("icon", icon);
                                        otherRaw.add(app);
                                        otherIds.add(Integer.parseInt(uid));

                                    }
                                }

                                // Each sorted id pulls in every raw entry with that uid. Ids 7 and
                                // 3 give featuredApps in the order 3, 7; two entries that share
                                // uid 5 give ids 5, 5, and each of the two entries is added twice.
                                Collections.sort(featuredIds);
                                for(int k=0;k<featuredIds.size();k++){
                                    for(int j=0;j<featuredRaw.size();j++){
                                        int uid = featuredIds.get(k);
                                        if(uid == Integer.parseInt(featuredRaw.get(j).get("uid"))){
                                            featuredApps.add(featuredRaw.get(j));
                                        }
                                    }
                                }

                                Collections.sort(otherIds);
                                for(int k1=0;k1<otherIds.size();k1++){
                                    for(int j1=0;j1<otherRaw.size();j1++){
                                        int uid = otherIds.get(k1);
                                        if(uid == Integer.parseInt(otherRaw.get(j1).get("uid")))
                                            otherApps.add(otherRaw.get(j1));
                                    }
                                }



                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This runs even after a JSONException. If parsing failed before the
                            // sort, featuredApps is still empty from the clear, so the three
                            // string lists end up empty.
                            fillAppLists();
                        }
                    },
                    new m.a() {
                    }, (byte) 0);
            j.a(this).a(req);
        }
	}
    /**
     * Uses the application context, so the toast is not tied to this activity.
     */
    private void showToast(String message)
    {
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field so it no longer holds this activity's handler after destruction.
        handler = null;
    }

    @Override
    public void onBackPressed() {
    	// super is not called, so Back opens AdScreen and does not finish this activity.
    	startActivity(new Intent(SettingActivity.this,AdScreen.class));
    }
    
    /**
     * Instance state used only by the product-response callback; the id lists hold uids parsed
     * from the entries.
     */
    JSONArray products = null;
    ArrayList<Integer> featuredIds = new ArrayList<>();
    ArrayList<Integer> otherIds = new ArrayList<>();

    private boolean isPackageInstalled(String pkgName){
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Static, so the response callback can call it; it reads only featuredApps, and each call
     * rebuilds the three lists from scratch.
     */
    static void fillAppLists() {
        appTitles.clear();
        appNames.clear();
        appLinks.clear();
        try {
            for (int i = 0; i < featuredApps.size(); ++i) {
                appTitles.add(featuredApps.get(i).get("appname"));
                appNames.add(featuredApps.get(i).get("name"));
                appLinks.add(featuredApps.get(i).get("url"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    @SuppressWarnings("deprecation")
	private void requestWriteSettings() {
        // Below API 23, and when write access is already granted, nothing happens. Otherwise a
        // dialog offers the system screen for this package, and Cancel does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(SettingActivity.this)) {

                android.support.v7.app.b.a alertDialog = new android.support.v7.app.b.a(SettingActivity.this)
                        .a("Permission required")
                        .b("The app need write setting permission, Please check it first !")
                        .a("Ok,do it!", new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.M)
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {


                                Toast.makeText(SettingActivity.this, "Enable Permission.", Toast.LENGTH_LONG).show();

                                Intent intent = new Intent(
                                        android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                // The "package:" URI opens the write-settings page for this app
                                // rather than a general list.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        });

                alertDialog.b("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                        .b();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkOverlayPermission() {
        try {
            // Below API 23 the overlay permission is treated as granted, and the write-settings
            // prompt is still chained after it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                requestWriteSettings();
                return true;
            } else {
                // Granted overlay returns true at once, while the write-settings check runs
                // afterwards and does not change the result.
                if (Settings.canDrawOverlays(SettingActivity.this)) {
                    requestWriteSettings();
                    return true;
                } else {

                    android.support.v7.app.b.a builder = new android.support.v7.app.b.a(SettingActivity.this)
                            .a("Permission required")
                            .b("The app need draw on top Permission, Please check it first !")
                            .a("Ok,do it!", new DialogInterface.OnClickListener() {
                                @TargetApi(Build.VERSION_CODES.M)
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + getPackageName())), 0);
                                }
                            });

                    // dismiss listener of the dialog built by this builder: however the dialog
                    // closes, the write-settings prompt follows once
                    builder.a.q = new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestWriteSettings();
                        }
                    };
                    builder.b("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                            .b();

                    // false tells the switch listener to set passwordSetupPending, and the result
                    // of the permission screen is handled in onResume.
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception is treated as granted so the toggle can go on, after the
            // write-settings prompt.
            requestWriteSettings();
            return true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs after the user returns from the permission screen. If the permission is still
        // missing the dialog appears again and the flag stays set. Once it is granted with the
        // lock off, the flag clears and password setup opens.
        if (AppState.passwordSetupPending) {

            if (checkOverlayPermission() && PrefUtils.getInt(PrefKeys.lockKey,this)!=1) {
                AppState.passwordSetupPending = false;
                Toast.makeText(SettingActivity.this, "Please set password first", Toast.LENGTH_LONG).show();
                startActivity(new Intent(SettingActivity.this, ActivitySetPattern.class));
            }
        }

        // Re-syncs the switch and service with the stored flag, since it may change while this
        // screen is hidden.
        if(PrefUtils.getInt(PrefKeys.lockKey,this)==1){
            lockSwitch.setChecked(true);
            ServiceLive.startLiveService(SettingActivity.this);
        }

        // Set by preview or disable before leaving, so the ad code runs once on the first resume
        // after them.
        if(AppState.adRequested){
            AppState.adRequested = false;
           
            if(AppState.cachedAd!=null) {
                // When cachedAd.a.a() returns true, cachedAd.a() is called. Otherwise a new h is
                // built exactly as in the null branch below.
                if (AppState.cachedAd.a.a()) {
                    AppState.cachedAd.a();
                }
                else {
                   
                    showToast("Loading ads...");
                    final h interstitialAd = new h(this);
                    interstitialAd.a(getResources().getString(R.string.inter_ad));
                    final com.google.android.gms.ads.c_2 adRequest =
                          new com.google.android.gms.ads.c_2.a().a();
                    interstitialAd.a(adRequest);
                    interstitialAd.a(new com.google.android.gms.ads.a_2() {

                        @Override
                        public void a() {
                            super.a();
                            // interstitialAd.a() is called from inside the listener's a()
                            // callback, not right after the request.
                            interstitialAd.a();
                        }

                        @Override
                        public void a(int i) {
                            super.a(i);
                        }

                        @Override
                        public void c() {
                            super.c();
                        }
                    });
                   
                }

            }else {
               
                showToast("Loading ads...");
                final h interstitialAd = new h(this);
                interstitialAd.a(getResources().getString(R.string.inter_ad));
                final com.google.android.gms.ads.c_2 adRequest =
                      new com.google.android.gms.ads.c_2.a().a();
                interstitialAd.a(adRequest);
                interstitialAd.a(new com.google.android.gms.ads.a_2() {

                    @Override
                    public void a() {
                        super.a();
                        interstitialAd.a();
                    }

                    @Override
                    public void a(int i) {
                        super.a(i);
                    }

                    @Override
                    public void c() {
                        super.c();
                    }
                });

            }

        }

    }


    public void preview(View view)
    {
        // Setting the flag before starting ServiceLockScreen makes the next onResume run the ad
        // branch.
        AppState.adRequested = true;
        startService(new Intent(this, ServiceLockScreen.class));
    }

    @SuppressWarnings("deprecation")
	public void share(View view) {
        // The share text names this app and uses its package name in the store link.
        String str = "Hey,I'm using this " + getResources().getString(com.karumi.dexter.R.string.app_name) + " app and it is awesome.Just Install" +
                " this app from PlayStore : https://play.google.com/store/apps/details?id="+this.getPackageName();
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");

        i.putExtra(Intent.EXTRA_TEXT, str);
        startActivity(Intent.createChooser(i, "Share via..."));
    }
    public void about(View view) {
        startActivity(new Intent(this,AboutActivity.class));
    }
    public void disable(View view) {
        // Same flag as preview, so returning from the system password screen also runs the ad
        // branch.
        AppState.adRequested = true;
        startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
    }
    public void bkgSelect(View view) {
        startActivity(new Intent(this,wallpaper_chooser_activity.class));
    }
    public void setPinLock(View view) {
        startActivity(new Intent(this,ActivitySetPattern.class));
    }
}
