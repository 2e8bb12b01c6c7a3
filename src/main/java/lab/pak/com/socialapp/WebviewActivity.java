/*
 * Fills the screen with a WebView and loads the address passed in the "url" extra of the intent
 * that started it.
 */
package lab.pak.com.socialapp;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webview);
        // getStringExtra returns null when no "url" extra was passed.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
