/*
 * Robolectric tests of the network list and the web page screen. The first builds MainActivity,
 * checks that the list holds 55 rows, then for two sample positions checks the row's icon resource
 * and that tapping the row starts WebviewActivity with the matching link. The second starts
 * WebviewActivity with a url extra and reads back the address its WebView loaded.
 */
package lab.pak.com.socialapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsEveryNetworkAndOpensTheOneTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(55, list.getAdapter().getCount());

        // Each pair is a list position and the icon resource expected there; 54 is the last of the
        // 55 rows.
        int[][] rows = {{33, R.mipmap.vine}, {54, R.mipmap.myspace}};
        String[] links = {"https://vine.co/", "https://myspace.com/"};
        for (int i = 0; i < rows.length; i++) {
            int position = rows[i][0];
            // A null convertView makes the adapter inflate a fresh row, so the icon seen comes
            // from its getView override alone.
            ImageView icon = (ImageView) list.getAdapter().getView(position, null, list).findViewById(R.id.icon);
            assertEquals(rows[i][1], shadowOf(icon.getDrawable()).getCreatedFromResId());

            // The id argument only repeats the position; the click listener reads the position.
            list.performItemClick(null, position, position);

            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the tap it made.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(links[i], started.getStringExtra("url"));
        }
    }

    @Test
    public void webviewLoadsTheSiteItIsGiven() {
        Intent intent = new Intent().putExtra("url", "https://twitter.com");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();

        assertEquals("https://twitter.com",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
