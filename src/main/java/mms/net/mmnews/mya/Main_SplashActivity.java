/*
 * Shows a splash screen, downloads recent posts from a long list of Graph API page feeds into the
 * local database, and then opens MainActivity. onCreate first checks for an active network.
 * Without one, it shows a dialog that can't be dismissed, and its only button opens MainActivity.
 * With one, it cancels notification 0, calls url(), and starts a thread that opens MainActivity
 * after 15 seconds. url() starts one MyTask per feed. Each task fetches its JSON in the
 * background, then on the main thread turns each post into a Data record with three flags and
 * inserts it through the shared DatabaseHelper. The timer never waits for the tasks, so feeds that
 * answer late are stored after MainActivity has already opened.
 */
package mms.net.mmnews.mya;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import mms.net.mmnews.mya.database.Data;
import mms.net.mmnews.mya.database.DatabaseHelper;
import mms.net.mmnews.mya.database.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity holds the feed URLs and the UI strings, and it owns the DatabaseHelper that every
 * MyTask writes through.
 */
public class Main_SplashActivity extends Activity {

	/**
	 * Each URL asks one page's feed for at most 20 posts and only the fields that onPostExecute
	 * reads: from, message, updated_time, full_picture and link. Fields such as id and type are
	 * requested but never read.
	 */
	private static final String mcntv = "https://graph.facebook.com/402536579872891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String mmnet = "https://graph.facebook.com/277571549077642/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MRTV = "https://graph.facebook.com/523763414336156/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MRTV4 = "https://graph.facebook.com/144593305597986/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String bbcburmese = "https://graph.facebook.com/166580710064489/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String daynews = "https://graph.facebook.com/103865773008399/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String newsKumudra = "https://graph.facebook.com/212802105455124/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String mmnews = "https://graph.facebook.com/1599897660286563/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String ElevenMediaGroup = "https://graph.facebook.com/114803668557265/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MMedia = "https://graph.facebook.com/468226919886450/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Mizzima = "https://graph.facebook.com/216265185075061/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String OoredooMyanmar = "https://graph.facebook.com/395256057264307/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MWD = "https://graph.facebook.com/246194712164341/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String DVBTVNews = "https://graph.facebook.com/191574990881009/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String VoABurmese = "https://graph.facebook.com/351574300169/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String CJMyanmar = "https://graph.facebook.com/202664583170691/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String PlanetMyanmar = "https://graph.facebook.com/42443419066/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String popularmyanmarjournal = "https://graph.facebook.com/166780716735678/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Blesspeace = "https://graph.facebook.com/470464142996468/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MyanmaAgeMedia = "https://graph.facebook.com/531356690226816/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String themyanmartimes = "https://graph.facebook.com/269917285975/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myanmarherald = "https://graph.facebook.com/240972982664335/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Mandalaynews = "https://graph.facebook.com/565329276863350/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String TelenorMyanmar = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String tomorrow = "https://graph.facebook.com/666717426700977/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String TheTradeTimes = "https://graph.facebook.com/391899790839948/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String theMirrorDaily = "https://graph.facebook.com/401968199896073/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsTodayMyanmar = "https://graph.facebook.com/503838583065718/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String dmhmoezalanaypyitaw = "https://graph.facebook.com/404055806416170/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MOIWebportalMyanmar = "https://graph.facebook.com/318455204949019/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String moehninThuya = "https://graph.facebook.com/802837916497164/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myanmarpeoplepower = "https://graph.facebook.com/207763009391138/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myawadydailymedia = "https://graph.facebook.com/301875129924077/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String newskingmm = "https://graph.facebook.com/602908709742795/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String democracytodays = "https://graph.facebook.com/760227427332607/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String MyanmarFootballLovers = "https://graph.facebook.com/278715172306794/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String amyotaherluttaw = "https://graph.facebook.com/626580860788784/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsPaungSone = "https://graph.facebook.com/480651228657570/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String KICNewsPage = "https://graph.facebook.com/225522737632555/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String pyithuhluttaw = "https://graph.facebook.com/342747972466692/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String KIANewsPage = "https://graph.facebook.com/177461569063750/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String kokomyanmarpyitharlay = "https://graph.facebook.com/253902711393538/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String searchmyanmar = "https://graph.facebook.com/120616274647985/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String newsofarakan = "https://graph.facebook.com/1505096116407983/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String PyiMyanmarNew = "https://graph.facebook.com/544353522262317/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String CentralBankMyanmar = "https://graph.facebook.com/162716490576174/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String Myanmararmy = "https://graph.facebook.com/704777226287017/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String rakhinestatenews = "https://graph.facebook.com/319947374809782/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String phothutawnews = "https://graph.facebook.com/184607901719903/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String yangonmediagroup = "https://graph.facebook.com/334119789940281/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String WorkingPeopleDaily = "https://graph.facebook.com/611683798880081/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String dailynewsmedia = "https://graph.facebook.com/471899592970440/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String officialnetguidejournal = "https://graph.facebook.com/847709805316847/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NonAlignedJournal = "https://graph.facebook.com/612012495552723/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NaypyitawPost = "https://graph.facebook.com/519708198092176/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsSone = "https://graph.facebook.com/1576469935966364/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String NewsWatchJournal = "https://graph.facebook.com/343551955682612/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String ayechanmon = "https://graph.facebook.com/322396224518584/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String mpt = "https://graph.facebook.com/567975259969891/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String myanmakyaymon = "https://graph.facebook.com/612462675461875/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String pagoda3sunews = "https://graph.facebook.com/1605128493081233/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String thadinmaduia = "https://graph.facebook.com/1401479760116887/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String thevoiceweekly = "https://graph.facebook.com/158797964140471/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	private static final String thitthoolwinnews = "https://graph.facebook.com/603742072992573/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";
	
	
	/**
	 * JSON keys read from each post. ID and CREATETIME are declared but never read; the parser
	 * uses UPTIME as the post's time.
	 */
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String UPTIME = "updated_time";
	private static final String CREATETIME = "created_time";
	private static final String MESSAGE = "message";
	private static final String IMAGE = "full_picture";
	private static final String LINK = "link";
	/**
	 * The key of the top-level array that holds the posts in a feed response.
	 */
	private static final String ARRAY_NAME = "data";
	/**
	 * The three strings of the u_ set. onCreate loads them, and the no-connection dialog uses
	 * them.
	 */
	String alagtitle;
	String noconnection;
	String alagbtn;
	
	/**
	 * The same dialog strings from the z_ set, used when the charset test in onCreate fails.
	 */
	String znoconnection;
	String zalagbtn;
	String zalagtitle;
	
	TextView txt;
	
	/**
	 * This helper is created in url(). Every MyTask instance uses it from the main thread through
	 * onPostExecute, so all inserts into the database go through this one object.
	 */
	private DatabaseHelper mydbHelper;
    /**
     * The list is declared, but nothing in this class adds to it or reads from it.
     */
    private ArrayList<Data> allData = new ArrayList<Data>();
    /**
     * These flags are fields of the activity, not locals, so all MyTask instances share them. Each
     * post sets them again before they are copied into its Data record.
     */
    String curdate,breakdate,curTime;
    int days;
	/**
	 * All strings are loaded before the network check, so either dialog branch can use them. The
	 * connectivity check decides between a dialog and the download-plus-timer path.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mm_splash);
		
			
		noconnection= getResources().getString(R.string.u_noconnection);
		
		alagtitle=getResources().getString(R.string.u_alagtitle);
		alagbtn=getResources().getString(R.string.u_alagbutton);
		
		znoconnection= getResources().getString(R.string.z_noconnection);
		
		
		zalagtitle=getResources().getString(R.string.z_alagtitle);
		zalagbtn=getResources().getString(R.string.z_alagbutton);
		
		
		// The font file is loaded from the app's assets. createFromAsset throws if the file is
		// missing, so the file must ship in assets.
		Typeface type = Typeface.createFromAsset(getAssets(),"zawgyi.ttf"); 

		txt=(TextView)findViewById(R.id.textView);
		txt.setTypeface(type);
		// getActiveNetworkInfo returns null when no network is active. Only that case leads to a
		// dialog; a connected but unusable network still takes the download path.
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() == null)
		{
			 //No Connection goes here
			  txt.setText("");
			// The dialog text comes from one of two string sets. The u_ set is used when the
			// default charset reports exactly two aliases; any other count uses the z_ set.
			Charset charset = Charset.defaultCharset();
			
			// choose between the two localized message sets
			if(charset.aliases().size()==2)
			{
			
				// setCancelable(false) means back and outside taps can't close the dialog. Its
				// positive button is the only way on to MainActivity.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(noconnection+"....!!")
				       .setTitle(alagtitle)
				       .setCancelable(false)
				       .setPositiveButton(alagbtn,
				                  new DialogInterface.OnClickListener() {
				               public void onClick(DialogInterface dialog, int id) {
				        	
				        	   // finish() after startActivity takes the splash off the back stack,
				        	   // so back from MainActivity doesn't return here.
				        	   Intent intent = new Intent(Main_SplashActivity.this, MainActivity.class);
				        		
				       		startActivity(intent);
				       		Main_SplashActivity.this.finish();
				        	 
				           }
				       });
				AlertDialog alert = builder.create();
				alert.show();
			}
			else{
				// This branch is the same as the one above, with the z_ strings in place of the u_
				// ones.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(znoconnection+"....!!")
				       .setTitle(zalagtitle)
				       .setCancelable(false)
				       .setPositiveButton(zalagbtn,
				                  new DialogInterface.OnClickListener() {
				               public void onClick(DialogInterface dialog, int id) {
				        	
				        	   Intent intent = new Intent(Main_SplashActivity.this, MainActivity.class);
				        		
				       		startActivity(intent);
				       		Main_SplashActivity.this.finish();
				        	 
				           }
				       });
				AlertDialog alert = builder.create();
				alert.show();
			}
			
		}else{
			
			
			// This clears the notification with id 0, if one is showing, before the feeds are
			// refreshed.
			cancelNotification(0);

			// url() only starts the tasks and returns at once. The downloads run while the timer
			// below counts down.
			url();
			
			// The fixed 15-second wait is the only thing that leaves the splash screen. It doesn't
			// depend on how many feeds have finished.
			Thread background = new Thread() {
			    public void run() {
			        
			        try {
			            // Thread will sleep for 15 seconds
			        	sleep(15*1000);
						
			            // After 15 seconds redirect to another intent
			            Intent i=new Intent(getBaseContext(),MainActivity.class);
						  startActivity(i);
						  Main_SplashActivity.this.finish();  
			            
			        } catch (Exception e) {
			        	
			        }
			    		}
			    		};
			    // Any exception in run() is caught and dropped. An interrupted sleep means
			    // MainActivity is never opened from this path.
			    background.start();
			
			
		}
		

	}
	/**
	 * NotificationManager.cancel removes a notification this app posted with the given id. Nothing
	 * happens if no such notification exists.
	 */
	public void cancelNotification(int notificationId) {        
	    if (Context.NOTIFICATION_SERVICE!=null) {
	        // getApplicationContext is used, so the lookup doesn't depend on the activity's own
	        // lifetime.
	        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	        nMgr.cancel(notificationId);
	    }
	}
	/**
	 * This opens MainActivity and finishes the splash, like the dialog buttons do. No code in this
	 * class calls it.
	 */
	private void startLisActivity() {

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Each call creates a new DatabaseHelper and calls deleteAllData before any task is started.
	 * The clearing therefore happens before the first insertFeed1. Each feed gets its own MyTask
	 * instance, because an AsyncTask can be executed only once.
	 */
	public void url(){
		
		mydbHelper = new DatabaseHelper(this);
		mydbHelper.deleteAllData();
		// The order of the execute calls is only the order the tasks are submitted. Results arrive
		// in whatever order the responses finish, so the database rows are not grouped in this
		// order.
		new MyTask().execute(DVBTVNews);
		new MyTask().execute(ayechanmon);
		new MyTask().execute(TelenorMyanmar);
		new MyTask().execute(theMirrorDaily);
		new MyTask().execute(tomorrow);
		new MyTask().execute(PlanetMyanmar);
		new MyTask().execute(MyanmaAgeMedia);
		new MyTask().execute(myanmarherald);
		new MyTask().execute(CJMyanmar);
		new MyTask().execute(popularmyanmarjournal);
		new MyTask().execute(moehninThuya);
		new MyTask().execute(mmnews);
		new MyTask().execute(amyotaherluttaw);
		new MyTask().execute(yangonmediagroup);
		new MyTask().execute(themyanmartimes);
		new MyTask().execute(mcntv);
		new MyTask().execute(thevoiceweekly);
		new MyTask().execute(PyiMyanmarNew);
		new MyTask().execute(dailynewsmedia);
		new MyTask().execute(CentralBankMyanmar);
		new MyTask().execute(daynews);
		new MyTask().execute(KIANewsPage);
		new MyTask().execute(thadinmaduia);
		new MyTask().execute(officialnetguidejournal);
		new MyTask().execute(NonAlignedJournal);
		new MyTask().execute(myanmakyaymon);
		new MyTask().execute(KICNewsPage);
		new MyTask().execute(thitthoolwinnews);
		new MyTask().execute(mpt);
		new MyTask().execute(MOIWebportalMyanmar);
		new MyTask().execute(newskingmm);
		new MyTask().execute(phothutawnews);
		new MyTask().execute(NaypyitawPost);
		new MyTask().execute(NewsSone);
		new MyTask().execute(myanmarpeoplepower);
		new MyTask().execute(NewsPaungSone);
		new MyTask().execute(Mandalaynews);
		new MyTask().execute(rakhinestatenews);
		new MyTask().execute(pagoda3sunews);
		new MyTask().execute(newsofarakan);
		new MyTask().execute(Myanmararmy);
		new MyTask().execute(dmhmoezalanaypyitaw);
		new MyTask().execute(MyanmarFootballLovers);
		new MyTask().execute(NewsTodayMyanmar);
		new MyTask().execute(searchmyanmar);
		new MyTask().execute(myawadydailymedia);
		new MyTask().execute(WorkingPeopleDaily);
		new MyTask().execute(kokomyanmarpyitharlay);
		new MyTask().execute(Blesspeace);
		new MyTask().execute(democracytodays);
		new MyTask().execute(OoredooMyanmar);
		new MyTask().execute(Mizzima);
		new MyTask().execute(MMedia);
		new MyTask().execute(ElevenMediaGroup);
		new MyTask().execute(newsKumudra);
		new MyTask().execute(bbcburmese);
		new MyTask().execute(mmnet);
		new MyTask().execute(MRTV);
		new MyTask().execute(MRTV4);
	}
	 /**
	  * An inner, non-static class, so it can reach mydbHelper and the shared flag fields. Its work
	  * is split in two: doInBackground downloads on a worker thread, and onPostExecute parses and
	  * inserts on the main thread.
	  */
	 public class MyTask extends AsyncTask<String, Void, String> {
		 /**
		  * Nothing in this class assigns this field, so it stays null.
		  */
		 ProgressDialog pDialog;
		    @Override
		    protected void onPreExecute() {
		        super.onPreExecute();

		    }

		    /**
		     * params[0] is the single feed URL given to execute. The raw response string, or
		     * whatever Utils.getJSONString returns on failure, is handed to onPostExecute.
		     */
		    @Override
		    protected String doInBackground(String... params) {
		        return Utils.getJSONString(params[0]);
		    }

		    @Override
		    protected void onPostExecute(String result) {
		        super.onPostExecute(result);
		        // The null check keeps the isShowing call from failing. The call's result is not
		        // used.
		        if (pDialog != null) {
		            pDialog.isShowing();
				}

		        // A null or empty response stores nothing for this feed; the timer still opens
		        // MainActivity.
		        if(result != null && result.length() != 0) {
		            try {
		                // A body that is not a JSON object, or has no data array, throws
		                // JSONException here. The exception is caught at the bottom, and nothing
		                // is stored for that feed.
		                JSONObject mainJson = new JSONObject(result);
		                JSONArray jsonArray = mainJson.getJSONArray(ARRAY_NAME);

		                JSONObject objJson;
		                // A missing from, from.name or updated_time in any post throws out of this
		                // loop. Posts before it stay inserted and the posts after it are skipped.
		                for (int i = 0; i < jsonArray.length(); i++) {
		                    // Each post gets a new Data object. The text fields are set first, and
		                    // then the three flags are derived from updated_time.
		                    objJson = jsonArray.getJSONObject(i);
		                   
		                    Data prod = new Data();
		                    // The page name in from.name becomes the record's title. getJSONObject
		                    // and getString throw when these keys are missing, unlike the
		                    // optString calls around them.
		                    JSONObject from=objJson.getJSONObject("from");
		                    // A post may lack a picture, a message or a link: optString gives "".
		                    prod.setImage(objJson.optString(IMAGE));
		                    prod.setTitle(from.getString(NAME));
		                    prod.setDescription(objJson.optString(MESSAGE));
		                    prod.setLink(objJson.optString(LINK));
		                    // The raw updated_time string is stored as it is. A second copy is
		                    // parsed below to work out the flags.
		                    prod.setDate(objJson.getString(UPTIME));
		                    String ddate=objJson.getString(UPTIME);
		                    try {
		                        // Z reads the offset the timestamp carries, so a value ending in
		                        // T08:30:00+0000 parses as 08:30 UTC.
		                        final String OLD_FORMAT1 = "yyyy-MM-dd'T'HH:mm:ssZ";

		                        // A new SimpleDateFormat is built for each post, in the default
		                        // locale. A string that doesn't match the pattern throws
		                        // ParseException, which the inner catch handles.
		                        long timeMill= new SimpleDateFormat(OLD_FORMAT1).parse(ddate).getTime();
		                        // The milliseconds are wrapped in a /Date(...)/ string and read
		                        // straight back, so timeMilliseconds holds the same value as
		                        // timeMill.
		                        String date = "/Date("+timeMill+")/"; 
		                        Long timeMilliseconds = Long.valueOf(date.replace("/Date(", "").replace(")/", ""));
		                        Calendar calendar = new GregorianCalendar();
		                        calendar.setTimeInMillis(timeMilliseconds);
		                        // getHours gives the post's hour from 0 to 23, and postDate its
		                        // date as yyyyMMdd, both in the default time zone.
		                        int postHour=calendar.getTime().getHours();
		                        // A yyyyMMdd value has eight digits, so it fits in an int. The
		                        // code compares these values only for equality, so month and year
		                        // boundaries need no extra handling.
		                        int postDate=Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(calendar.getTime()));
									int todayDate,yesterdayDate,dayBeforeDate;

									/* date (yyyyMMdd) of today, yesterday and the day before */

									  Calendar cale = Calendar.getInstance();  
									    // The same Calendar is moved back one day at a time.
									    // Because add works on calendar days, yesterday and
									    // dayBefore are correct across month and year ends.
									    Date today = cale.getTime();    
									    cale.add(Calendar.DAY_OF_YEAR,-1);  
									    Date yesterday=cale.getTime();
									    cale.add(Calendar.DAY_OF_YEAR,-1);  
									    Date dayBefore=cale.getTime();
									    
									    // This uses the same yyyyMMdd pattern and default zone as
									    // postDate, so equal integers mean the same local day.
									    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");  
									    String todayAsString = dateFormat.format(today);  
									    String yesterdayAsString = dateFormat.format(yesterday);    
									    String dayBeforeAsString = dateFormat.format(dayBefore); 
									  							    
									  // Both the post dates and these dates are built in the
									  // default time zone. A post from late in the evening in UTC
									  // can therefore land on the next local day.
									  todayDate= Integer.parseInt(todayAsString);
										yesterdayDate= Integer.parseInt(yesterdayAsString);
										dayBeforeDate= Integer.parseInt(dayBeforeAsString);

									// This is a fresh calendar set to now. It is used only for
									// nowHour, because cale has already been moved back two days.
									Calendar c = Calendar.getInstance();

							// The whole dates are compared. curdate is "0" when the post is from
							// today and "1" otherwise.
							if(todayDate==postDate)
							{
								curdate ="0";
							}else{		
								curdate="1";
							}
							
							// breakdate is "0" when the post's date is today, yesterday or the
							// day before, and "1" otherwise.
							if(todayDate==postDate)
							{
								breakdate ="0";
							}else if(yesterdayDate==postDate)
							{
								breakdate="0";	
							}else if(dayBeforeDate==postDate)
							{
								breakdate ="0";
							}else{		
								breakdate="1";
							}
														
							
							// The current hour of the day, 0 to 23.
							int nowHour=c.get(Calendar.HOUR_OF_DAY);
							// Calendar.HOUR and HOUR_OF_DAY move the time by the same amount under
							// add, so this subtracts one hour.
							cale.add(Calendar.HOUR,-1);  
							Date anHourEarlier=cale.getTime();
							
							 // Moving back two days and one hour leaves the hour of day at the
							 // current hour minus one. At 14:20, for example, previousHour is 13 and
							 // nowHour is 14.
							 int previousHour=Integer.parseInt(new SimpleDateFormat("HH").format(anHourEarlier));
							
								// curTime is "1" only when the post's hour, in the same zone, is the
								// current or the previous hour. A post at 13:50 matches during the
								// 14:00 hour.
								if(postHour==previousHour||postHour==nowHour)
								{
									curTime="1";
								}else{
									curTime="0";
								}

		                      
		                        // The flags are passed on by name: curTime goes to setcurrentDate,
		                        // curdate goes to setbreakingnews, and breakdate goes to
		                        // setbreakingdate. A maintainer must keep this mapping when
		                        // changing either side.
		                        prod.setcurrentDate(curTime);
		                        prod.setbreakingnews(curdate);

			                    // Only the hour is compared for curTime, not the date. A post from
			                    // an earlier day at the current or previous hour also gets "1". At
			                    // 00:20, previousHour is 23, so posts from the 23:00 hour match.
			                    prod.setbreakingdate(breakdate);

		                    } catch (Exception e) {

		                        // When parsing the date fails, none of the three flag setters run.
		                        // The record is still inserted below without them.
		                        e.printStackTrace();
		                    }


		                    // Each post is inserted as soon as it is built, so a JSON error later
		                    // in the same feed leaves the posts before it stored.
		                    mydbHelper.insertFeed1(prod);
		                }
		            } catch (JSONException e) {
		                // This catches JSON errors from the outer parse or any post in the loop.
		                // The rest of that feed is dropped, but the other tasks and the timer go
		                // on.
		                e.printStackTrace();
		            }
		        }

		    }
		}

}
