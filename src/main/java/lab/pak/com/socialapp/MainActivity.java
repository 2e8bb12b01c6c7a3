/*
 * Lists the networks held in Main's static arrays, setting each row's name, icon and background
 * colour by position, and opens the tapped row's link in WebviewActivity.
 */
package lab.pak.com.socialapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = findViewById(R.id.list);
        // The adapter puts Main.names into R.id.name and takes its row count from that array, so
        // ids, colors and links must have at least as many entries, in the same order.
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.row, R.id.name, Main.names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses convertView when given one and sets the name; the icon and
                // background are set again on every call because a reused row still carries its
                // old ones.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.icon)).setImageResource(Main.ids[position]);
                row.setBackgroundColor(Main.colors[position]);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                // "url" is the key WebviewActivity reads back.
                intent.putExtra("url", Main.links[position]);
                startActivity(intent);
            }
        });
    }
}
