/*
 * Robolectric tests of the Main screen: its usage report, the network tiles and their interstitial
 * ad, the see-all controls, the toolbar menu, the rating dialog and the exit dialog on Back. Every
 * launch() call runs the full activity setup, so each one is a new app launch that the launch
 * counter in AppPreferences counts. Opens per network are seeded or read as string counts, keyed
 * by network name, in the "database" preferences file.
 */
package lab.pak.com.socialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Main's preference files are reached through the same application, so values written here are
     * what the next launch reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup takes Main through create, start, resume and visible, as a real start would, so each
     * call adds one to the launch count.
     */
    private Main launch() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The latest dialog may already be dismissed, so only one still showing is returned; tests
     * assert null to mean no dialog on screen.
     */
    private AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // A dialog button's click posts its listener call and the dismissal to the main looper;
        // idling runs them before the test checks the outcome.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchShowsTheScreenWithNoOpensAndCountsTheLaunch() {
        Main main = launch();

        assertEquals("SocialApp", ((Toolbar) main.findViewById(R.id.header)).getTitle().toString());
        assertTrue(main.findViewById(R.id.Banner).isShown());
        for (int id : new int[]{R.id.instagram, R.id.facebook, R.id.snapchat, R.id.twitter}) {
            // With no opens stored, every network's share reads 0 %.
            assertEquals("0 %", text(main, id));
        }
        List<SliceValue> slices = ((PieChartView) main.findViewById(R.id.chart)).getPieChartData().getValues();
        // With nothing stored the chart still holds four equal slices of 25, one per network,
        // rather than an empty pie.
        assertEquals(4, slices.size());
        for (SliceValue slice : slices) {
            assertEquals(25f, slice.getValue(), 0f);
        }
        // Exactly one launch counted, which relies on the preferences starting empty in each test.
        assertEquals(1, AppPreferences.getInstance(context).getLaunchCount());
        assertNull(shownDialog());
    }

    @Test
    public void usageReportGivesEachFavouritesShare() {
        // Seeds 1 open for the first network and 3 for the second, 4 in all; commit writes them
        // before Main is built.
        context.getSharedPreferences("database", Context.MODE_PRIVATE).edit()
                .putString("Facebook", "1").putString("Instagram", "3").commit();

        Main main = launch();

        // Each share is its opens over the total: 1 of 4 gives 25 % and 3 of 4 gives 75 %, while
        // networks with no opens stay at 0 %.
        assertEquals("25 %", text(main, R.id.facebook));
        assertEquals("75 %", text(main, R.id.instagram));
        assertEquals("0 %", text(main, R.id.snapchat));
        assertEquals("0 %", text(main, R.id.twitter));
        List<SliceValue> slices = ((PieChartView) main.findViewById(R.id.chart)).getPieChartData().getValues();
        // Only networks with opens get a slice, so there are two, and the 75 slice comes before
        // the 25 one.
        assertEquals(2, slices.size());
        assertEquals(75f, slices.get(0).getValue(), 0f);
        assertEquals(25f, slices.get(1).getValue(), 0f);
    }

    @Test
    public void tilesCountTheirOpensAndOpenTheirSiteThroughTheAd() {
        // Each row holds the tile to tap, the preference key its opens are stored under, the site
        // it opens and the label showing its share; the last key is lower case.
        Object[][] tiles = {
                {R.id.fac, "Facebook", "https://www.facebook.com", R.id.facebook},
                {R.id.ins, "Instagram", "https://www.instagram.com", R.id.instagram},
                {R.id.snp, "Snapchat", "https://www.snapchat.com", R.id.snapchat},
                {R.id.twt, "twitter", "https://twitter.com", R.id.twitter}};
        for (Object[] tile : tiles) {
            // A fresh Main for each tile, whose ad has been loaded by the end of setup.
            Main main = launch();
            for (int tap = 1; tap <= 2; tap++) {
                // The InterstitialAd here is loaded at once by loadAd and used up by show, so on
                // the second tap this proves Main loaded a new ad after the first.
                assertTrue(main.interstitialAd.isLoaded());
                // show calls onAdClosed straight away, so the site is started within this click.
                main.findViewById((Integer) tile[0]).performClick();

                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(tile[2], started.getStringExtra("url"));
                // onAdClosed loaded the next ad before it started the site
                assertTrue(main.interstitialAd.isLoaded());
            }
            // Two taps leave the stored count at "2", kept as a string.
            assertEquals("2", context.getSharedPreferences("database", Context.MODE_PRIVATE)
                    .getString((String) tile[1], null));
            // A new launch with only this network opened reports it at 100 %.
            assertEquals("100 %", text(launch(), (Integer) tile[3]));
            // Clears the counts so the next tile starts from zero and reaches 100 % on its own.
            context.getSharedPreferences("database", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    @Test
    public void tileOpensItsSiteAtOnceWhenNoAdIsLoaded() {
        Main main = launch();
        // A new ad that was never loaded reports isLoaded false, so the tap has to bypass the ad
        // and start the site itself.
        main.interstitialAd = new InterstitialAd(main);

        main.findViewById(R.id.snp).performClick();

        assertEquals("https://www.snapchat.com", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void seeAllOpensTheListOfNetworks() {
        Main main = launch();
        // Both see-all controls start MainActivity; each pass takes only the intent its own click
        // started.
        for (int id : new int[]{R.id.seeall, R.id.see}) {
            main.findViewById(id).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuItemsOpenAboutShareAndRating() {
        Main main = launch();

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Intent about = shadowOf(main).getNextStartedActivity();
        // Builds the about screen from the intent the menu item started, to check what it
        // displays.
        AboutAcitvity aboutActivity = Robolectric.buildActivity(AboutAcitvity.class, about).setup().get();
        // The app label, then the version name on a new line, as the about screen joins them.
        assertEquals("SocialApp\nVersion 1.0", ((TextView) aboutActivity.findViewById(R.id.about)).getText().toString());

        assertTrue(shadowOf(main).clickMenuItem(R.id.mShare));
        // Sharing goes through a chooser; the inner share intent travels in EXTRA_INTENT and
        // carries the store link as its text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=lab.pak.com.socialapp",
                share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(shadowOf(main).clickMenuItem(R.id.rateus));
        // The rate item shows the rating dialog on the first launch, when the automatic prompt
        // stays hidden.
        assertTrue(shownDialog() != null);
    }

    @Test
    public void ratingDialogComesAtTheThirdLaunchAndAskLaterBringsItBack() {
        // The first two launches count 1 and 2 and stay quiet; the dialog appears on the third.
        launch();
        launch();
        assertNull(shownDialog());
        launch();
        AlertDialog dialog = shownDialog();
        assertEquals("Ask later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        // The neutral button closes the dialog and sets the launch count back to 0, so counting
        // starts over.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);

        assertFalse(dialog.isShowing());
        assertEquals(0, AppPreferences.getInstance(context).getLaunchCount());
        // Launches 1 and 2 after the reset show nothing; the third brings the dialog back.
        launch();
        launch();
        assertNull(shownDialog());
        launch();
        assertTrue(shownDialog() != null);
    }

    @Test
    public void rateAndFeedbackStopTheDialogForLaterLaunches() {
        launch();
        launch();
        Main main = launch();
        // The positive button on the third launch opens the store page and turns the rate flag
        // off.
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=lab.pak.com.socialapp", store.getDataString());
        assertFalse(AppPreferences.getInstance(context).getAppRate());

        // Turns the flag back on so the negative button can be seen to turn it off again.
        AppPreferences.getInstance(context).setAppRate(true);
        shadowOf(main).clickMenuItem(R.id.rateus);
        click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);

        // Feedback also goes through a chooser; the inner intent has the email type message/rfc822
        // and its text includes the app version.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
        assertFalse(AppPreferences.getInstance(context).getAppRate());
        // With the flag off, three launches from a reset count reach the third-launch point
        // without any dialog.
        AppPreferences.getInstance(context).resetLaunchCount();
        launch();
        launch();
        launch();
        assertNull(shownDialog());
    }

    @Test
    public void backAsksBeforeLeavingForTheHomeScreen() {
        Main main = launch();

        // Back does not leave at once; it first shows a confirmation dialog.
        main.onBackPressed();
        AlertDialog dialog = shownDialog();
        assertEquals("Are you sure you want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming starts the home screen through a MAIN intent carrying the HOME category.
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
