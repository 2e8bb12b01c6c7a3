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
        TextView about = (TextView) findViewById(R.id.about);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            about.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\nVersion " + version);
        } catch (PackageManager.NameNotFoundException e) {
            about.setText(getApplicationInfo().loadLabel(getPackageManager()));
        }
    }
}
