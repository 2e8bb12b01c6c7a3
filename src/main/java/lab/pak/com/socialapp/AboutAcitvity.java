/*
 * Shows the app's label on the about screen with the installed version name on a second line, read
 * from the package manager for the app's own package.
 */
package lab.pak.com.socialapp;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutAcitvity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView about = findViewById(R.id.about);
        about.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Appending keeps the label set above; flags 0 asks the package manager for no extra
            // details beyond the basic package info that holds versionName.
            about.append("\nVersion " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the app always finds its own package: the name alone stays
        }
    }
}
