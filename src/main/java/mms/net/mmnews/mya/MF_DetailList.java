/*
 * Shows recent posts from DatabaseHelper one per page in a ViewPager, starting at the POS extra,
 * with a star action that stores the current post through insertSelectedFeed. onCreate reads the
 * POS, T and S extras and picks the Unicode or Zawgyi title by the default charset's alias count.
 * It also hooks page changes so the star icon is recomputed. onOptionsItemSelected and
 * onPrepareOptionsMenu share mFlag: a star tap sets it and invalidates the menu, and turning to
 * another page clears it. selectedPage is static and is passed to MF_viewpageradapter.
 */
package mms.net.mmnews.mya;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.util.ArrayList;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

public class MF_DetailList extends Activity {
    ViewPager vp;
    Typeface type;

    String zawtitlemain, unititlemain;
    Integer position;
    ArrayList<Data> cus;
    DatabaseHelper myDbHelper;
    private Menu menu;
    Boolean boo;
    WebView wv;
    MF_viewpageradapter viewAdapter;
    /**
     * True after the star was tapped on the current page; onPageSelected clears it so the next
     * page falls back to the S extra for its icon.
     */
    boolean mFlag = false;
    int numPage = 0;
    int count = 0;
    /**
     * Holds page positions as decimal strings such as "3"; because it is static, its entries last
     * as long as the process, and a position, not a post id, marks a post as saved.
     */
    public static ArrayList<String> selectedPage = new ArrayList<String>();
    public ArrayList<Data> data = new ArrayList<Data>();
    int s;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_test_layout);

        zawtitlemain = getResources().getString(R.string.z_detailmaintitle);
        unititlemain = getResources().getString(R.string.uuuu_detailmaintitle);
        type = Typeface.createFromAsset(getAssets(), "zawgyi.ttf");

        wv = (WebView) findViewById(R.id.web);
        // The banner is loaded even when offline; the check below only changes its visibility.
        wv.loadUrl("file:///android_asset/mmcarads.html");

        if (Utils.isNetworkAvailable(MF_DetailList.this)) {
            wv.setVisibility(View.VISIBLE);
        } else {
            wv.setVisibility(View.GONE);
        }
        myDbHelper = new DatabaseHelper(getApplicationContext());

        // getExtras returns null for an intent without extras, and then the next line throws;
        // missing keys read as 0 or false.
        Bundle b = getIntent().getExtras();
        position = b.getInt("POS");
        boo = b.getBoolean("T");
        s = b.getInt("S");

        Charset charset = Charset.defaultCharset();
        if (charset.aliases().size() == 2) {
            unicodeshowActionBar();
        } else {
            zawgyishowActionBar();
        }

        // Pages are built from this list, so POS and every position used below index into it;
        // setCurrentItem comes after setAdapter so the pager has pages to move to.
        cus = myDbHelper.getRecentPosts();
        vp = (ViewPager) findViewById(R.id.vpager);
        viewAdapter = new MF_viewpageradapter(MF_DetailList.this, cus, selectedPage);
        vp.setAdapter(viewAdapter);
        vp.setCurrentItem(position);

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Clearing the flag and invalidating makes onPrepareOptionsMenu run again, so the
                // star on the new page reflects the S extra.
                mFlag = false;
                invalidateOptionsMenu();
            }


        });

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Icon rule: star1 when the star was just tapped on this page or the S extra is 0, star2
        // otherwise.
        MenuItem it = menu.findItem(R.id.selected);
        if (mFlag == true) {
            it.setIcon(R.drawable.star1);
        } else {
            if (s == 0) {
                it.setIcon(R.drawable.star1);
            } else {
                it.setIcon(R.drawable.star2);
            }

        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {     //Creating Optuon Menu
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;
        return true;
    }

    /**
     * Both title builders differ only in the string: each spans the whole title with the asset
     * typeface and enables the up arrow handled in onOptionsItemSelected.
     */
    private void zawgyishowActionBar() {
        SpannableString s = new SpannableString(zawtitlemain);
        s.setSpan(new FontSpan(type), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(s);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
    }

    private void unicodeshowActionBar() {
        SpannableString s = new SpannableString(unititlemain);
        s.setSpan(new FontSpan(type), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(s);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;


            // The post is read from cus by the pager's current position, so cus and the adapter
            // must hold posts in the same order.
            case R.id.selected: {
                mFlag = true;
                int pos = vp.getCurrentItem();
                SelectedNumPage(pos);

                String title = cus.get(pos).getTitle();
                String desp = cus.get(pos).getDescription();
                String img = cus.get(pos).getImage();
                String date = cus.get(pos).getDate();
                String link = cus.get(pos).getLink();
                String selpage = "" + pos;


                // A second tap on the same page only shows a toast and stores nothing; both paths
                // leave the switch and return the superclass result.
                if (selectedPage.contains(selpage)) {
                    Toast.makeText(getApplicationContext(), "This item has already saved", Toast.LENGTH_LONG).show();
                } else {
                    // The row is inserted before the position is recorded, so if the insert
                    // throws, the page is not marked and can be tapped again.
                    myDbHelper.insertSelectedFeed(title, desp, date, img, pos, link);
                    selectedPage.add(selpage);
                    showToast(R.string.z_likenews);
                    break;
                }


            }

        }
        return super.onOptionsItemSelected(item);
    }

    private void SelectedNumPage(int numPage) {

        if (numPage == vp.getCurrentItem()) {
            invalidateOptionsMenu();
        } else {
            Toast.makeText(getApplicationContext(), "Not Selected", Toast.LENGTH_LONG).show();
        }
    }

    public void showToast(int messageId) {
        Toast toast2 = Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT);
        // Takes the default toast view's first child as its text view to apply the asset typeface
        // at size 9; a toast view of any other shape throws ClassCastException.
        LinearLayout toastLayout2 = (LinearLayout) toast2.getView();
        TextView toastTV2 = (TextView) toastLayout2.getChildAt(0);
        toastTV2.setTypeface(type);
        toastTV2.setTextSize(9);
        toast2.show();


    }


}
