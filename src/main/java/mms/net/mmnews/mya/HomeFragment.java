/*
 * Shows a web page in a WebView inside a fragment, with a local HTML banner and a progress bar
 * that advances on a timer until the page finishes. onCreateView inflates the layout.
 * onActivityCreated reads the address from the STR argument, loads the banner and starts the timer
 * thread; if the address is not blank, it also configures and loads the main WebView.
 * updateURLContent later reloads that view with a new address, and MyWebViewClient keeps link taps
 * inside the view and hides the progress bar when a page is done.
 */
package mms.net.mmnews.mya;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.nio.charset.Charset;

public class HomeFragment extends Fragment {
    WebView myWebView;
    WebView webAdv;
    ProgressBar myProgress;
    LinearLayout llp;

    /**
     * Default address; onActivityCreated replaces it with the STR argument before anything is
     * loaded.
     */
    String mURL = "http://www.google.com.mm/?gws_rd=cr&ei=Oi2pU6iUGMazuAT7p4HYDw";


    /**
     * Bound to the thread that creates the fragment, so runnables posted to it run there and may
     * touch views.
     */
    private Handler handler = new Handler();
    /**
     * The timer thread writes this value and the posted runnables read it; nothing resets it, so
     * the timer runs only once per fragment instance.
     */
    private int progressStatus = 0;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.weblayout, container, false);
        llp = (LinearLayout) rootView.findViewById(R.id.linear);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment must be created with arguments. getArguments returns null otherwise, and
        // this line throws.
        mURL = getArguments().getString("STR");

        myProgress = (ProgressBar) getView().findViewById(R.id.pbar);


        webAdv = (WebView) getView().findViewById(R.id.wvadv);
        webAdv.loadUrl("file:///android_asset/mmcarads.html");
        new Thread(new Runnable() {
            public void run() {
                // Adds 3 every 200 ms, so the loop runs 34 times (0, 3, …, 102), about 6.8 seconds
                // in all; each update goes through the handler so setProgress runs on the
                // handler's thread.
                while (progressStatus < 100) {
                    progressStatus += 3;
                    // Update the progress bar
                    handler.post(new Runnable() {
                        public void run() {
                            myProgress.setProgress(progressStatus);
                        }
                    });
                    try {
                        // Sleep for 200 milliseconds.
                        // Just to display the progress slowly
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        ).start();

        // A null STR value throws here; a blank one leaves the main WebView without a client, so
        // nothing hides the progress bar.
        if (!mURL.trim().equalsIgnoreCase("")) {
            myWebView = (WebView) getView().findViewById(R.id.wv);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            myWebView.getSettings().setSupportMultipleWindows(false);
            myWebView.getSettings().setSupportZoom(false);
            myWebView.setVerticalScrollBarEnabled(false);
            myWebView.setHorizontalScrollBarEnabled(false);

            myWebView.getSettings().setFixedFontFamily("file:///android_asset/myanmar3.ttf");
            myWebView.getSettings().setDefaultFontSize(5);
            myWebView.setWebViewClient(new MyWebViewClient());
            myWebView.loadUrl(mURL.trim());
            myWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);


        }


    }

    /**
     * The fragment's view must already exist, since getView() is dereferenced. The settings made
     * in onActivityCreated stay on this same WebView instance; only JavaScript, the font and a
     * fresh client are applied again before loading.
     */
    public void updateURLContent(String URL) {
        mURL = URL;


        WebView myWebView = (WebView) getView().findViewById(R.id.wv);
        myWebView.getSettings().setJavaScriptEnabled(true);
        Charset charset = Charset.defaultCharset();
        if (charset.aliases().size() == 2) {

            myWebView.getSettings().setFixedFontFamily("file:///android_asset/myanmar3.ttf");

        } else {
            myWebView.getSettings().setFixedFontFamily("file:///android_asset/myanmar3.ttf");
        }
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.loadUrl(mURL.trim());

    }

    /**
     * Only stores the address and loads nothing; onActivityCreated later overwrites it from the
     * arguments.
     */
    public void setURLContent(String URL) {
        mURL = URL;
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            myProgress.setVisibility(View.GONE);
        }


    }
}
