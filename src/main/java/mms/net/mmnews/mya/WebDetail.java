/*
 * Shows the link passed under the "URL" extra in a JavaScript-enabled WebView, while a second
 * WebView always loads a local HTML asset. Going back finishes this screen and then starts
 * MainActivity.
 */
package mms.net.mmnews.mya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebDetail extends Activity {
	WebView mywebView ;
	WebView webAdv;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.webdetails);
	        Bundle bd  = this.getIntent().getExtras();
	        // The intent must carry extras with a "URL" string; if either is missing, this line or
	        // the trim below throws.
	        String mUrl = bd.getString("URL");
	       
	        webAdv= (WebView) findViewById(R.id.wvadv);
	        webAdv.loadUrl("file:///android_asset/mmcarads.html");
	        // A blank or whitespace-only URL leaves the main WebView unconfigured and unloaded.
	        if(!mUrl.trim().equalsIgnoreCase("")) {
	        	              
	        mywebView = (WebView) findViewById(R.id.webv);
	        mywebView.getSettings().setJavaScriptEnabled(true);
	        mywebView.setWebViewClient(new MyWebViewClient());
	        mywebView.loadUrl(mUrl.trim());
	       }
	     
	}
	  @Override 
	    public void onBackPressed(){
	    	// The superclass call finishes this activity first, and MainActivity is then started
	    	// as a new activity.
	    	super.onBackPressed();
	     	Intent in = new Intent(this, MainActivity.class);
		 	startActivity(in);	
	     }
	  private class MyWebViewClient extends WebViewClient {
		  // Keep navigation inside this WebView
		  @Override
		  public boolean shouldOverrideUrlLoading(WebView view, String url){
				return false;
			}
		}
}
