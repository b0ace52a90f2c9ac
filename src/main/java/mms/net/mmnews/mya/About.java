/*
 * Shows a static about screen with three buttons, each of which hands a fixed web address to the
 * system through an ACTION_VIEW intent. onCreate loads the layout and the Unicode title string,
 * builds a typeface from the bundled zawgyi.ttf asset and wires the buttons. Only when the default
 * charset reports exactly two aliases does it then style the action bar title and enable the up
 * arrow. onOptionsItemSelected closes the activity when that arrow is tapped.
 */
package mms.net.mmnews.mya;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.nio.charset.Charset;

public class About extends Activity {
    Button btn_facebook;
    Button btn_googleplay;
    Button btn_myanmarsnet;
    String uni_about;
    Typeface type;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        uni_about = getResources().getString(R.string.uni_about);
        // The typeface is built once here and reused by unicodeshowActionBar, so it must be set
        // before that call at the end of onCreate.
        type = Typeface.createFromAsset(getAssets(), "zawgyi.ttf");
        btn_googleplay = (Button) findViewById(R.id.btn_googleplay);
        btn_facebook = (Button) findViewById(R.id.btn_facebook);
        btn_myanmarsnet = (Button) findViewById(R.id.btn_myanmarsnet);


        btn_googleplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system choose whichever installed app handles the address;
                // the three listeners differ only in the address they pass.
                Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example.developer"));
                startActivity(myWebLink);

            }
        });

        btn_facebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("https://www.facebook.com/examplepage"));
                startActivity(myWebLink);

            }
        });
        btn_myanmarsnet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("http://news.example/dir/"));
                startActivity(myWebLink);

            }
        });

        Charset charset = Charset.defaultCharset();
        // With any other alias count the default action bar title stays and the up arrow is not
        // enabled.
        if (charset.aliases().size() == 2) {
            unicodeshowActionBar();
        }
    }

    private void unicodeshowActionBar() {
        SpannableString s = new SpannableString(uni_about);
        // The span covers the whole title, from index 0 to its length, so every character is drawn
        // with the asset typeface.
        s.setSpan(new FontSpan(type), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(s);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret;
        switch (item.getItemId()) {

            // The up arrow enabled in unicodeshowActionBar arrives with this id; finish() closes
            // the screen and true marks the event as handled.
            case android.R.id.home:
                finish();
                ret = true;
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {     //Creating Optuon Menu
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.about_main, menu);
        this.menu = menu;
        return true;
    }
}
