/*
 * Home screen of the app: four site tiles each bump a per-site tap counter in shared preferences
 * and then open that site's URL in WebviewActivity, either at once or after an interstitial ad
 * closes. The `intent` field links the two paths: each tap stores the pending navigation there,
 * and the ad's close callback starts whatever it holds. On creation the stored counters are read
 * back by getList, converted to whole-number percentages and drawn as a pie chart with one text
 * label per site. The activity also hosts a launch-count rate-app dialog, a feedback email, share
 * and about menu items, and a back-press exit confirmation.
 */
package lab.pak.com.socialapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * The counts shown in the chart are read only once, in onCreate, so taps made while this activity
 * is alive update the preferences but not the chart until the activity is created again.
 */
public class Main extends AppCompatActivity {
     /**
      * Pending navigation, written by every tile click before any ad is shown; the interstitial's
      * onAdClosed callback starts whatever was stored here last.
      */
     Intent intent;
    /**
     * Created in loadAd, which onCreate runs before wiring the tile listeners, so the listeners
     * can call isLoaded without a null check.
     */
    InterstitialAd interstitialAd;
    List<Model> list;
    private PieChartView pieChartView;
    static String[] links ={
            "https://www.aliexpress.com"
            ,"https://www.amazon.com"
            ,"https://www.aol.com"
            ,"https://www.aol.com"
            ,"https://us.blackberry.com"
            ,"https://us.blackberry.com"
            ,"http://www.dailymotion.com"
            ,"https://www.ebay.com"
            ,"https://www.facebook.com"
            ,"https://www.fandango.com/"
            ,"https://www.flickr.com"
            ,"https://www.flickr.com"
            ,"https://9gag.com"
            ,"https://www.google.com/gmail"
            ,"https://plus.google.com"
            ,"https://hangouts.google.com"
            ,"https://hike.in"
            ,"https://icq.com"
            ,"https://imo.im"
            ,"https://www.instagram.com"
            ,"https://www.kakaocorp.com"
            ,"https://www.kik.com"
            ,"https://line.me"
            ,"https://fr.linkedin.com/"
            ,"https://www.matchandtalk.com/"
            ,"https://www.zoosk.com"
            ,"https://www.yelp.com"
            ,"https://yandex.com"
            ,"https://www.yahoo.com"
            ,"https://www.whatsapp.com"
            ,"https://weheartit.com/"
            ,"https://web.wechat.com"
            ,"https://vk.com/"
            ,"https://vine.co/"
            ,"https://vimeo.com"
            ,"https://www.viber.com"
            ,"https://www.twoo.com/?lng=fr"
            ,"https://twitter.com"
            ,"https://www.tumblr.com"
            ,"https://topface.com"
            ,"https://go-text.me"
            ,"https://web.telegram.org"
            ,"https://www.tango.me"
            ,"https://soundcloud.com/"
            ,"https://www.snapchat.com"
            ,"https://slack.com/intl/fr/"
            ,"https://web.skype.com"
            ,"http://www.skout.com"
            ,"https://www.reddit.com"
            ,"https://www.quora.com"
            ,"https://www.pinterest.com"
            ,"https://www.palringo.com"
            ,"https://outlook.live.com"
            ,"https://www.netflix.com"
            ,"https://myspace.com/"

    };
    static String[] names ={
"aliexpresss"
,"amazon"
,"aol"
,"badoo"
,"Bbm"
,"Cyworld"
,"dailymotion"
,"ebay"
,"facebook"
,"fandango"
,"flickr"
,"flipboard"
,"Gag9"
,"gmail"
,"google+"
,"hangouts"
,"hike"
,"icq"
,"imo"
,"instagram"
,"kakao"
,"kik"
,"line"
,"linkedin"
,"matchandtalk"
,"zoosk"
,"yelp"
,"yandex"
,"yahoo"
,"whatsapp"
,"weheartit"
,"wechat"
,"vk"
,"vine"
,"vimeo"
,"viber"
,"twoo"
,"twitter"
,"tumblr"
,"topface"
,"textme"
,"telegram"
,"tango"
,"SoundCloud"
,"snapchat"
,"Slack"
,"skype"
,"skout"
,"reddit"
,"quora"
,"pinterest"
,"palringo"
,"outlook"
,"netflix"
,"myspace"
};
    /**
     * Drawable ids resolved from R at build time; a missing mipmap would fail compilation rather
     * than at run time.
     */
    static Integer[] ids =
            {
                    R.mipmap.aliexpress
                    ,R.mipmap.amazon
                    ,R.mipmap.aol
                    ,R.mipmap.baboo
                    ,R.mipmap.bbm
                    ,R.mipmap.cyworld
                    ,R.mipmap.dailymotion
                    ,R.mipmap.ebay
                    ,R.mipmap.facebook
                    ,R.mipmap.fandango
                    ,R.mipmap.flickr
                    ,R.mipmap.flipboard
                    ,R.mipmap.gag
                    ,R.mipmap.gmail
                    ,R.mipmap.google
                    ,R.mipmap.hangouts
                    ,R.mipmap.hike
                    ,R.mipmap.icq
                    ,R.mipmap.imo
                    ,R.mipmap.instagram
                    ,R.mipmap.kakao
                    ,R.mipmap.kik
                    ,R.mipmap.line
                    ,R.mipmap.linkedin
                    ,R.mipmap.matchandtalk
                    ,R.mipmap.zoosk
                    ,R.mipmap.yelp
                    ,R.mipmap.yandex
                    ,R.mipmap.yahoo
                    ,R.mipmap.whatsapp
                    ,R.mipmap.weheartit
                    ,R.mipmap.wechat
                    ,R.mipmap.vk
                    ,R.mipmap.vine
                    ,R.mipmap.vimeo
                    ,R.mipmap.viber
                    ,R.mipmap.twoo
                    ,R.mipmap.twitter
                    ,R.mipmap.tumblr
                    ,R.mipmap.topface
                    ,R.mipmap.textme
                    ,R.mipmap.telegram
                    ,R.mipmap.tango
                    ,R.mipmap.soundcloud
                    ,R.mipmap.snapchat
                    ,R.mipmap.slack
                    ,R.mipmap.skype
                    ,R.mipmap.skout
                    ,R.mipmap.reddit
                    ,R.mipmap.quora
                    ,R.mipmap.pinterest
                    ,R.mipmap.palringo
                    ,R.mipmap.outlook
                    ,R.mipmap.netflix
                    ,R.mipmap.myspace

            };
    /**
     * Name of the private shared-preferences file that holds each site's tap count as a decimal
     * string, shared by the click handlers and getList.
     */
    private String MY_PREFS_NAME = "database";
    /**
     * Each Color.parseColor entry is parsed once, when the class is initialized; a malformed hex
     * string would throw there and stop the class from loading.
     */
    static Integer[] colors = {Color.BLACK
            ,Color.YELLOW
            ,Color.BLUE
            ,Color.CYAN
            ,Color.MAGENTA
            ,Color.DKGRAY
            ,Color.GRAY
            ,Color.RED
            ,Color.GREEN
            ,Color.parseColor("#512e5f")
            ,Color.parseColor("#0b5345")
            ,Color.parseColor("#7b7d7d")
            ,Color.parseColor("#7d6608")
            ,Color.parseColor("#78281f")
            ,Color.parseColor("#c0ff00")
            ,Color.parseColor("#1b4f72")
            ,Color.parseColor("#935116")
            ,Color.parseColor("#3498db")
            ,Color.parseColor("#d7dbdd")
            ,Color.parseColor("#7d3c98")
            ,Color.parseColor("#f5b7b1")
            ,Color.parseColor("#e5e7e9")
            ,Color.parseColor("#99a3a4")
            ,Color.parseColor("#1a5276")
            ,Color.parseColor("#808b96")
            ,Color.parseColor("#229954")
            ,Color.parseColor("#f4d03f")
            ,Color.parseColor("#00ffe0")
            ,Color.parseColor("#00ff0a")
            ,Color.parseColor("#a3e4d7")
            ,Color.parseColor("#58d68d")
            ,Color.parseColor("#a9cce3")
            ,Color.parseColor("#212f3d")
            ,Color.parseColor("#52be80")
            ,Color.parseColor("#9a7d0a")
            ,Color.parseColor("#d5d8dc")
            ,Color.parseColor("#138d75")
            ,Color.parseColor("#17202a")
            ,Color.parseColor("#d0d3d4")
            ,Color.parseColor("#943126")
            ,Color.parseColor("#cd6155")
            ,Color.parseColor("#2980b9")
            ,Color.parseColor("#dc7633")
            ,Color.parseColor("#e59866")
            ,Color.parseColor("#bb8fce")
            ,Color.parseColor("#2ecc71")
            ,Color.parseColor("#aab7b8")
            ,Color.parseColor("#2e86c1")
            ,Color.parseColor("#82e0aa")
            ,Color.parseColor("#1f618d")
            ,Color.parseColor("#af7ac5")
            ,Color.parseColor("#a569bd")
            ,Color.parseColor("#f5b7b1")
            ,Color.parseColor("#eaf2f8")
            ,Color.parseColor("#f5cba7")
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_main2);
        // Runs before the tile listeners are attached, because they read interstitialAd on every
        // tap.
        loadAd();

        RelativeLayout layout = findViewById(R.id.sss);
        PieChartView chartView = findViewById(R.id.chart);
        adView = findViewById(R.id.Banner);

        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);

        // Incremented before showRateAppDialogIfNeeded reads it, so that check sees the count that
        // includes this launch.
        AppPreferences.getInstance(getApplicationContext()).incrementLaunchCount();

        showRateAppDialogIfNeeded();
        // region add.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is independent of the interstitial: it only displays and never starts an
        // activity.
        adView.loadAd(adRequest);
        // endregion

        RelativeLayout fac  = findViewById(R.id.fac);
        // Tile handler: read the stored count, add one, write it back, then navigate. The other
        // three tiles repeat this with their own key and URL, and the key must match the one
        // getList reads.
        fac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

                // The count is kept as a String, not an int, so a missing key comes back as null
                // instead of a default number.
                String count1 = prefs.getString("Facebook", null);
                int i1;
                //case 1 :if value exists
                if(count1 != null)
                {
                    // A stored value that is not a plain decimal int makes parseInt throw
                    // NumberFormatException, and nothing in this handler catches it.
                    i1 = Integer.parseInt(count1);
                }
                //case 2 : if value does not exists
                else
                {
                    i1 =0;
                }
                // Example: stored "4" becomes 5 and is written back as "5"; a missing key gives 0
                // + 1, so the first tap stores "1".
                i1 = i1+1;
                count1 = String.valueOf(i1);

                SharedPreferences.Editor editor1 = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor1.putString("Facebook", count1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later getList in this process already sees the new value.
                editor1.apply();
                // Assigned to the field, not a local, so onAdClosed can start this same intent
                // after the ad is dismissed.
                intent = new Intent(Main.this,WebviewActivity.class);
                intent.putExtra("url" ,"https://www.facebook.com");
                // With a loaded ad, navigation is deferred to onAdClosed; without one, the site
                // opens immediately, so a tap always leads to exactly one startActivity.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else
                {
                    startActivity(intent);

                }
            }
        });
        RelativeLayout ins  = findViewById(R.id.ins);
        // Same count-and-navigate flow as the tile above, under its own preference key and URL.
        ins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

                String count1 = prefs.getString("Instagram", null);
                int i1;
                //case 1 :if value exists
                if(count1 != null)
                {
                    i1 = Integer.parseInt(count1);
                }
                //case 2 : if value does not exists
                else
                {
                    i1 =0;
                }
                i1 = i1+1;
                count1 = String.valueOf(i1);

                SharedPreferences.Editor editor1 = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor1.putString("Instagram", count1);
                editor1.apply();
                intent = new Intent(Main.this,WebviewActivity.class);
                intent.putExtra("url" ,"https://www.instagram.com");
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else
                {
                    startActivity(intent);

                }
            }
        });
        RelativeLayout snp  = findViewById(R.id.snp);
        // Same flow again; its key must match the one getList reads for this site.
        snp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

                String count1 = prefs.getString("Snapchat", null);
                int i1;
                //case 1 :if value exists
                if(count1 != null)
                {
                    i1 = Integer.parseInt(count1);
                }
                //case 2 : if value does not exists
                else
                {
                    i1 =0;
                }
                i1 = i1+1;
                count1 = String.valueOf(i1);

                SharedPreferences.Editor editor1 = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor1.putString("Snapchat", count1);
                editor1.apply();
                intent = new Intent(Main.this,WebviewActivity.class);
                intent.putExtra("url" ,"https://www.snapchat.com");
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else
                {
                    startActivity(intent);

                }
            }
        });
        RelativeLayout twt  = findViewById(R.id.twt);
        // Same flow; this key is lowercase, and getList reads it with the same lowercase spelling.
        twt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

                String count1 = prefs.getString("twitter", null);
                int i1;
                //case 1 :if value exists
                if(count1 != null)
                {
                    i1 = Integer.parseInt(count1);
                }
                //case 2 : if value does not exists
                else
                {
                    i1 =0;
                }
                i1 = i1+1;
                count1 = String.valueOf(i1);

                SharedPreferences.Editor editor1 = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor1.putString("twitter", count1);
                editor1.apply();
                intent = new Intent(Main.this,WebviewActivity.class);
                intent.putExtra("url" ,"https://twitter.com");
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else
                {
                    startActivity(intent);

                }
            }
        });

        // The text link and the image next to it both open MainActivity, with no counting and no
        // ad.
        TextView seeall_textView = findViewById(R.id.seeall);
        seeall_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main.this,MainActivity.class);
                startActivity(intent);
            }
        });
        ImageView see_button = findViewById(R.id.see);
        see_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main.this,MainActivity.class);
                startActivity(intent);
            }
        });
        // An empty listener still makes the view clickable, so taps on it are consumed here and do
        // nothing.
        chartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Any exception from reading or charting the counts, such as an unparsable stored value,
        // is shown as a toast with the exception text instead of failing onCreate.
        try {

            getreport(getList());

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    private AdView adView;
    /**
     * Builds the interstitial, starts its first load and registers the close listener. After each
     * close a new ad is requested, so later taps can show an ad again once it loads.
     */
    public void loadAd(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_Interstitial_id2));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                // The next ad is requested before navigating; until it finishes loading, isLoaded
                // is false and taps open their site directly.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Uses the shared field, so it opens the site of the most recent tap.
                startActivity(intent);



            }
        });
    }
    /**
     * The dialog appears only when the stored rate flag is still true and the launch count equals
     * exactly 3; any other count, above or below, skips it.
     */
    private void showRateAppDialogIfNeeded() {
        boolean appRate = AppPreferences.getInstance(getApplicationContext()).getAppRate();
        int launchCount = AppPreferences.getInstance(getApplicationContext()).getLaunchCount();
        if (appRate && launchCount == 3) {
            createAppRatingDialog(getString(R.string.rate_app_title), getString(R.string.rate_app_message)).show();
        }
    }
    /**
     * Builds but does not show the dialog; it is used by the launch-count check and,
     * unconditionally, by the rate-us menu item.
     */
    private AlertDialog createAppRatingDialog(String title, String message) {
        return new AlertDialog.Builder(this).setPositiveButton(getString(R.string.dialog_app_rate), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppInPlayStore(Main.this);
                // Both the rate and feedback buttons clear the flag that showRateAppDialogIfNeeded
                // requires, so after either one only the menu item opens this dialog.
                AppPreferences.getInstance(getApplicationContext()).setAppRate(false);
            }

        }).setNegativeButton(getString(R.string.dialog_your_feedback), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openFeedback(Main.this);
                AppPreferences.getInstance(getApplicationContext()).setAppRate(false);
            }

        }).setNeutralButton(getString(R.string.dialog_ask_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // "Ask later" leaves the flag set and calls resetLaunchCount instead, so the
                // automatic prompt depends on the launch count reaching 3 again.
                AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
            }
        }).setMessage(message).setTitle(title).create();
    }
    /**
     * Opens the store details page for this app's own package id. Callers here pass an Activity,
     * so no NEW_TASK flag is added.
     */
    public static void openAppInPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }
    /**
     * Builds an email intent prefilled with a recipient, a subject and a body footer listing OS
     * version, app version and device brand, model and maker, then lets the user choose an email
     * app.
     */
    public static void openFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});

        intent.putExtra(intent.EXTRA_CC, "");
        try {
            // getPackageInfo can throw NameNotFoundException, which the catch below handles; in
            // that case no chooser is shown and only a debug log line is written.
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            intent.putExtra(intent.EXTRA_SUBJECT, "Feedback for Your Android App");
            String msg = "\n" + "\n" + "----------------------------------"
                    + "\n" + " Device OS: " + "Android "
                    + "\n" + " Device OS version: " + android.os.Build.VERSION.RELEASE
                    + "\n" + " App Version: " + appVersion
                    + "\n" + " Device Brand: " + Build.BRAND
                    + "\n" + " Device Model: " + Build.MODEL
                    + "\n" + " Device Manufacturer: " + Build.MANUFACTURER;
            intent.putExtra(Intent.EXTRA_TEXT, msg);

            // The message/rfc822 type narrows the chooser to apps that handle email rather than
            // every ACTION_SEND target.
            intent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));

        } catch (Exception e) {
            Log.d("OpenFeedback", e.getMessage());

        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * Each handled item returns true to mark the event consumed; unknown ids fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, AboutAcitvity.class));
                return true;
            // Shares a plain-text store link for a fixed package id, independent of the running
            // app's package name.
            case R.id.mShare:
                Intent sharei = new Intent(Intent.ACTION_SEND);
                sharei.setType("text/plain");
                sharei.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                String share = "https://play.google.com/store/apps/details?id=lab.pak.com.socialapp";
                sharei.putExtra(Intent.EXTRA_TEXT, share);
                startActivity(Intent.createChooser(sharei, "Share via"));

                return true;
            case R.id.rateus:
                // Shown directly, bypassing both the launch-count and rate-flag checks.
                createAppRatingDialog(getString(R.string.rate_app_title), getString(R.string.rate_app_message)).show();
                 return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Returns one Model per tracked key in a fixed order, which getreport relies on: index 0
     * Instagram, 1 twitter, 2 Snapchat, 3 Facebook. A key that was never stored yields a count of
     * 0, so the list normally has four entries.
     */
    List<Model> getList() {

        List<Model> myList = new ArrayList<>();

        try {
            Model object;
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

            String count1 = prefs.getString("Instagram", null);
            String count2 = prefs.getString("twitter", null);
            String count3 = prefs.getString("Snapchat", null);
            String count4 = prefs.getString("Facebook", null);
            // The four blocks below are the same null-or-parse step repeated per key; only the
            // name and the source string differ.
            int i1, i2, i3, i4;
            //case 1 :if value exists
            if (count1 != null) {
                 object = new Model();
                object.name = "Instagram";
                i1 = Integer.parseInt(count1);
                object.number = i1;
                myList.add(object);
            }
            //case 2 : if value does not exists
            else {
                object = new Model();
                object.name = "Instagram";
                object.number = 0;
                myList.add(object);
            }
                //case 1 :if value exists
                if (count2 != null) {
                    object = new Model();
                    object.name = "twitter";
                    i2 = Integer.parseInt(count2);
                    object.number = i2;
                    myList.add(object);
                }
                //case 2 : if value does not exists
                else {
                    object = new Model();
                    object.name = "twitter";
                    object.number = 0;
                    myList.add(object);
                }
                    //case 1 :if value exists
                    if (count3 != null) {
                        object = new Model();
                        object.name = "Snapchat";
                        i3 = Integer.parseInt(count3);
                        object.number = i3;
                        myList.add(object);
                    }
                    //case 2 : if value does not exists
                    else {
                        object = new Model();
                        object.name = "Snapchat";
                        object.number = 0;
                        myList.add(object);
                    }
                        //case 1 :if value exists
                         if (count4 != null) {
                            object = new Model();
                            object.name = "Facebook";
                            i4 = Integer.parseInt(count4);
                            object.number = i4;
                            myList.add(object);
                        }
                        //case 2 : if value does not exists
                        else {
                            object = new Model();
                            object.name = "Facebook";
                            object.number = 0;
                            myList.add(object);
                        }
            } catch(Exception e){
                // A parse failure stops the remaining blocks, so the returned list can hold fewer
                // than four entries; getreport's fixed indexes then throw, and onCreate's catch
                // turns that into a toast.
                Toast.makeText(this, "L" + e.toString(), Toast.LENGTH_LONG).show();
            }
        return myList;
    }

    /**
     * Back does not call super, so it never finishes the activity directly; "no" only dismisses
     * the dialog.
     */
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(Main.this)
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {


                        Intent a = new Intent(Intent.ACTION_MAIN);
                        a.addCategory(Intent.CATEGORY_HOME);
                        // Starting the home screen sends the app to the background without
                        // finishing this activity, so returning to the app resumes it as it was.
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(a);

                    }
                }).create().show();
    }

    /**
     * Sums every count; an empty list gives 0, which getreport uses to choose the placeholder
     * chart.
     */
    int total(List<Model> myList){
        int tot = 0;
        for (int i = 0; i < myList.size(); i++) {
            tot = tot + myList.get(i).number;
        }
        return tot;
    }

    /**
     * Integer division truncates, so shares can add up to less than 100: counts 1, 1, 1 and 0 give
     * a total of 3 and 33 for each nonzero site, 99 in all.
     */
    int calculatePercentage(int unit, List<Model> myList){
        try {
            int tot = total(myList);
            // With a total of 0 this throws ArithmeticException; the catch shows a toast and the
            // method returns the unit unchanged. getreport only calls it when the total is above
            // 0.
            int per = (unit * 100) / tot;
            return per;
        }
        catch (Exception e){
                 Toast.makeText(this, "P"+e.toString(), Toast.LENGTH_LONG).show();
        }
        return unit;
    }
    /**
     * Fills the four percentage labels and the pie chart from getList's ordered list. It expects
     * at least four entries whenever the total is positive, and each position keeps its own slice
     * colour in both branches below.
     */
    void getreport(List<Model> myList){

        pieChartView = findViewById(R.id.chart);
        TextView txtInstagram = findViewById(R.id.instagram);
        TextView txtFacebook = findViewById(R.id.facebook);
        TextView txtSnapchat = findViewById(R.id.snapchat);
        TextView txtTwitter = findViewById(R.id.twitter);
        List<SliceValue> pie = new ArrayList<>();
        // With no taps at all, the else branch draws four equal placeholder slices while every
        // label reads 0 %.
        if (total(myList) > 0) {

                // A site with a zero count gets a "0 %" label and no slice, so the chart only
                // shows sites that have been tapped.
                if (myList.get(0).number != 0) {
                    int num = calculatePercentage(myList.get(0).number, myList);
                    String st = String.valueOf(num);
                    // The slice size is the truncated percentage, not the raw count; the chart
                    // scales slices against their sum, so 33, 33 and 33 draw as equal thirds.
                    pie.add(new SliceValue(num, Color.BLUE).setLabel(""));
                    txtInstagram.setText(st + " %");

                } else {
                    txtInstagram.setText("0 %");
                }

                // Position 1 is written to the twitter label, matching the order getList builds.
                if (myList.get(1).number != 0) {
                    int num = calculatePercentage(myList.get(1).number, myList);
                    String st = String.valueOf(num);
                    pie.add(new SliceValue(num, Color.parseColor("#008000")).setLabel(""));
                    txtTwitter.setText(st + " %");

                } else {
                    txtTwitter.setText("0 %");

                }

                if (myList.get(2).number != 0) {
                    int num = calculatePercentage(myList.get(2).number, myList);
                    String st = String.valueOf(num);

                    pie.add(new SliceValue(num, Color.parseColor("#78281f")).setLabel(""));
                    txtSnapchat.setText(st + " %");

                } else {
                    txtSnapchat.setText("0 %");

                }

                // The last position feeds the Facebook label; unlike the three above, its zero
                // case still adds a slice, with value 0.
                if (myList.get(3).number != 0) {
                    int num = calculatePercentage(myList.get(3).number, myList);
                    txtFacebook.setText(String.valueOf(num) + " %");

                    pie.add(new SliceValue(num, Color.parseColor("#7d3c98")).setLabel(""));
                } else {
                    txtFacebook.setText("0 %");

                    pie.add(new SliceValue(0, Color.parseColor("#7d3c98")).setLabel(""));
                }
        } else {
                // 25 per slice is an arbitrary equal split; since the chart draws each slice
                // relative to the sum, any four equal values give the same picture.
                txtInstagram.setText("0 %");
                pie.add(new SliceValue(25, Color.BLUE).setLabel(""));

                txtTwitter.setText("0 %");
                pie.add(new SliceValue(25, Color.parseColor("#008000")).setLabel(""));

                txtSnapchat.setText("0 %");
                pie.add(new SliceValue(25, Color.parseColor("#78281f")).setLabel(""));

                txtFacebook.setText("0 %");
                pie.add(new SliceValue(25, Color.parseColor("#7d3c98")).setLabel(""));

        }
                // The slice order matches the positions above, so when all counts are nonzero the
                // chart runs Instagram, twitter, Snapchat, Facebook.
                PieChartData data = new PieChartData(pie);
                // Labels are turned on, but every slice label was set to an empty string, so no
                // text appears on the slices.
                data.setHasLabels(true).setValueLabelTextSize(14);

                data.setHasCenterCircle(true).setCenterText1("").setCenterText1FontSize(20).setCenterText1Color(Color.parseColor("#0097A7"));

                // Replaces any earlier chart data; this is the only place the chart is filled, and
                // it runs once from onCreate.
                pieChartView.setPieChartData(data);

    }
}
