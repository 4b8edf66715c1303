/*
 * Hosts a game whose logic and drawing run in native code, reached through JNITools, on a
 * full-screen GL surface with a hidden single-line text field laid over it. onCreate loads locale
 * and screen metrics into static fields, starts the BfgCommon helper, tracks the install action
 * once per stored flag and registers notification observers before setupView builds the views. The
 * static paused flag is set at the end of onCreate, cleared by the branding-complete notification,
 * and read by the renderer to skip frames. Resume handling is split between onResume and
 * onWindowFocusChanged through the mLostFocus and mToBeResumed flags, so native code restarts only
 * once the window really has focus.
 */
package com.talviren.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telvator.bfglib.NSNotification;
import com.telvator.bfglib.NSNotificationCenter;
import com.telvator.bfglib.bfgManager;
import com.mobileapptracker.MobileAppTracker;

public class GameActivity extends Activity
{
	public static final String TAG = "BTG";
	
	/**
	 * Set to the current instance in onCreate.
	 */
	static Activity act;
	/**
	 * Built once in setupView and starts hidden; its confirm actions are sent to native code as
	 * Enter key presses.
	 */
	static EditText myEdit;
	public static Handler editHander = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
		}
	};
	
	/**
	 * Holds the install flag that keeps the install action from being tracked more than once.
	 */
	static PreferenceTools pTools;
	
	static String currentText = "";

	static AbsoluteLayout layout;
	static ViewFlipper  allFlipper;
	static ImageView    splashView;
	
	static AbsoluteLayout.LayoutParams paramsEditWiget;
	/**
	 * Publish case read in onCreate; it picks the install action key to track and whether
	 * setupView adds the expansion file as a native archive.
	 */
	static BfgDefineData.PublishVersion pV; 
	static BfgCommon bfg; 
	
	static String language;
	
	/** Whether the app is in pause state. */
	static boolean paused = false;
	/**
	 * Static, so it outlives a single activity instance; setupView does its one-time native setup
	 * and view building only while this is false, and onDestroy resets it.
	 */
	static boolean hasOnCreate = false;
		
	static long bfgResumeTime = 0;
	static long bfgPauseTime = 0;
	
	//the MAT adId and key
	public final String BFG_HOFFERS_ADVERTISTER_ID="YOUR_ADVERTISER_ID"; 
	
	public final String BFG_HOFFERS_KEY="YOUR_MAT_KEY";  
	
	/**
	 * Install action keys, one per publish case, passed to trackAction on first launch.
	 */
	public final static String BFG_HOFFERS_GOOGLEFULL_INSTALL_KEY="491192184"; 
	public final static String BFG_HOFFERS_GOOGLEFREE_INSTALL_KEY="491843342"; 
	public final static String BFG_HOFFERS_AMAZONFULL_INSTALL_KEY="491158538"; 
	public final static String BFG_HOFFERS_AMAZONFREE_INSTALL_KEY="491126160"; 
	
	public final static String BFG_HOFFERS_GOOGLEFREE_UNLOCK_KEY="491845764"; 	
	public final static String BFG_HOFFERS_AMAZONFREE_UNLOCK_KEY="491129546"; 
	
	public static MobileAppTracker mobileAppTracker = null;  
	
	static {
		// Runs when the class loads, before onCreate, so the library is present before any
		// JNITools native call.
		System.loadLibrary("adlerlib");
	}

	/**
	 * Set in onResume when focus was lost during pause, so onWindowFocusChanged does the restart
	 * instead.
	 */
	private boolean mToBeResumed = false;
	/**
	 * Set in onPause and kept in step with window focus.
	 */
	private boolean mLostFocus = false;
	
	
	
	/** Called when the activity is first created. */
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	

		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		act = this;	
		
		pTools = new PreferenceTools(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				
		// Two-letter language code in upper case, for example "en" becomes "EN".
		language = getResources().getConfiguration().locale.getLanguage().toUpperCase();		
		
		log("language is "+language);	
		
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
         
  		// Kept static so the renderer can pass screendp to native code in onSurfaceChanged.
  		screenw=dm.widthPixels;
		screenh=dm.heightPixels;
		screendp=dm.densityDpi;
 		
		log (screenw+"_"+screenh+"_"+screendp);
		
		// Also reached through the static field by the renderer, which calls its onResume when a
		// landscape surface is set.
		bfg=new BfgCommon(this,savedInstanceState);
		bfg.onCreate();
		
		log("onCrate");
 	 
		// create only one, per Activity
		mobileAppTracker = new MobileAppTracker(this.getBaseContext(),BFG_HOFFERS_ADVERTISTER_ID, BFG_HOFFERS_KEY); 
		mobileAppTracker.setDebugMode(true);
		mobileAppTracker.trackInstall();		
		//get the publish case
		pV = BfgCommon.getPublishCase();
		log("publishCase is "+pV);

		// Only the two full publish cases set version 1; the rest keep whatever BfgCommon holds.
		if (pV==BfgDefineData.PublishVersion.GOOGLEFULL||pV==BfgDefineData.PublishVersion.AMAZONFULL)
		{
			BfgCommon.setBfgVersion(1);
		}
		
		log("This publishVersion is "+pV.toString());

		// A stored 0 means the install action has not been sent; the flag is set to 1 afterwards
		// even when the publish case matches none of the four checks below.
		if (pTools.getBfgInstall()==0)
		{
			log("send hasoffer install");

			if (pV==BfgDefineData.PublishVersion.GOOGLEFULL)
			{
				mobileAppTracker.trackAction(GameActivity.BFG_HOFFERS_GOOGLEFULL_INSTALL_KEY);
			}
			if (pV==BfgDefineData.PublishVersion.GOOGLEFREE)
			{
				mobileAppTracker.trackAction(GameActivity.BFG_HOFFERS_GOOGLEFREE_INSTALL_KEY);
			}
			
			if (pV==BfgDefineData.PublishVersion.AMAZONFREE)
			{
				mobileAppTracker.trackAction(GameActivity.BFG_HOFFERS_AMAZONFREE_INSTALL_KEY);
			}
			if (pV==BfgDefineData.PublishVersion.AMAZONFULL)
			{
				mobileAppTracker.trackAction(GameActivity.BFG_HOFFERS_AMAZONFULL_INSTALL_KEY);
			}
				
			pTools.setBfgInstall(1);
		}	
		
		// The second argument names the handler methods below, so renaming a handler needs the
		// matching string changed here.
		NSNotificationCenter.defaultCenter().addObserver(this,"_handleColdStart","BFGPROMODASHBOARD_NOTIFICATION_CONTINUE",null);
		NSNotificationCenter.defaultCenter().addObserver(this,"_handleBrandingComplete","BFGBRANDING_NOTIFICATION_COMPLETED",null);
		NSNotificationCenter.defaultCenter().addObserver(this,"_handleMainMenu","BFGPROMODASHBOARD_NOTIFICATION_MAINMENU",null);
		NSNotificationCenter.defaultCenter().addObserver(this,"_handleResume","BFGPROMODASHBOARD_NOTIFICATION_APPLICATION_RESUMED",null);

		
		setupView();
		// Frames are skipped from here until the branding-complete notification clears the flag.
		paused=true;
	}
	
	public void _handleColdStart(NSNotification notification) 
	{
		// Branding completion is handled by _handleBrandingComplete, which lets rendering begin.
		bfgManager.sharedInstance().startBranding();
	}
	
	public void _handleBrandingComplete(NSNotification notification) 
	{
		paused=false;
	}
	
	public void _handleMainMenu(NSNotification notification) 
	{
		JNITools.nativeBackToMenu();
	}
	
	public void _handleResume(NSNotification notification) 
	{
		
	}

	void setupView()
	{
		// Native code gets the package archive path and the private directory path; only the
		// Google publish cases also get the expansion file.
		if(!hasOnCreate)
		{
			JNITools.nativeArchive(getApplication().getPackageCodePath());
			JNITools.nativeDirectory(getApplication().getDir("", Context.MODE_PRIVATE).getAbsolutePath());
			if(pV==BfgDefineData.PublishVersion.GOOGLEFREE||pV==BfgDefineData.PublishVersion.GOOGLEFULL)
			{
				JNITools.nativeArchive(Utils.getExpansionFilePath(this));
			}
			hasOnCreate = true;
			
			layout = new AbsoluteLayout(this);
			
			mGLView = new GameGLSurfaceView(this);
			AbsoluteLayout.LayoutParams	paramsFull = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.FILL_PARENT,
					AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);
			layout.addView(mGLView, paramsFull);

			myEdit = new EditText(this);
			myEdit.setBackgroundDrawable(null);
			myEdit.setPadding(0, 0, 0, 0);
			myEdit.setTextColor(Color.BLACK);
			myEdit.setSingleLine();
		    myEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
			myEdit.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			myEdit.setTypeface(Typeface.DEFAULT_BOLD);
			
			// LengthFilter caps the text at 14 characters, then MyInputFilter rejects disallowed
			// characters.
			myEdit.setFilters(new InputFilter[]{
			    new InputFilter.LengthFilter(14),
			    new MyInputFilter()
			});
			myEdit.setVisibility(View.GONE);
			
			myEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			    @Override
			    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			        // Returning false leaves the default editor handling in place after Enter is
			        // sent to native code.
			        if (actionId == EditorInfo.IME_ACTION_SEARCH
			                || actionId == EditorInfo.IME_ACTION_DONE
			                || actionId == EditorInfo.IME_ACTION_GO) 
			        {
			        	//after confirm text,need to call KEYCODE_ENTER
			            Log.v("AA","onEditorAction");
			            JNITools.nativeKeydown(KeyEvent.KEYCODE_ENTER);
			        }
			        else if(event != null)
			        {
			        	// Covers a hardware Enter key, acting on key release only.
			        	if(event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
			        	{
			        		 //after confirm text,need to call KEYCODE_ENTER
			        		 Log.v("AA","onEditorAction");
			        		 JNITools.nativeKeydown(KeyEvent.KEYCODE_ENTER);
			        	}
			        }
			        return false;
			    }
			});
			paramsEditWiget = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
			
			layout.addView(myEdit,paramsEditWiget);
		}
		
		// Runs on every call, so a recreated activity shows the static layout built earlier.
		setContentView(layout);
	}
	
	
	
	class MyInputFilter implements InputFilter {

	    @Override
	    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	        // The whole inserted chunk must be letters, digits or blanks: typing "a" is kept, but
	        // pasting "ab!" drops all three. Deletions have an empty source, which fails the match
	        // and returns "", the same as keeping them.
	        if(!source.toString().matches("^[a-zA-Z0-9\\p{Blank}]+$")){
	            return "";
	        } else {
	            return source;
	        }
	    }
	}
	
	
	
	private static GameGLSurfaceView mGLView = null;

	public static void log(String s)
	{
		Log.v(TAG, s);
	}

	@Override
	public void onPause() 
	{
		log("onPause");
		super.onPause();
		if (mGLView != null)
		{
			// Marks focus as lost so the next onResume waits for focus before restarting.
			mLostFocus = true;
			mGLView.onPause();
			JNITools.nativePause();
		}
		
		bfg.onPause();
	}

	@Override
	public void onResume()
	{
		log("onResume");
		super.onResume();
		if (mGLView != null)
		{
			// With focus lost, the restart is left to onWindowFocusChanged; otherwise native code,
			// the GL view and bfg resume here at once.
			mToBeResumed = mLostFocus;
			if (!mLostFocus)
			{
				JNITools.nativeRestart();
				mGLView.onResume();
				if (JNITools.isNeedResumeToMenu)
				{
					JNITools.nativeBackToMenuFirst();
					JNITools.isNeedResumeToMenu = false;
				}
				bfg.onResume();
			}
		}
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) 
    {
        super.onWindowFocusChanged(hasFocus);
        Log.v(TAG, "hasFocus" + hasFocus);
        
    	mLostFocus = !hasFocus;
        // Completes a resume that onResume put off; mToBeResumed is cleared first so it runs once.
        if (mToBeResumed && hasFocus)
        {
	    	mToBeResumed = false;
	    	JNITools.nativeRestart();
			mGLView.onResume();
			if (JNITools.isNeedResumeToMenu)
			{
				JNITools.nativeBackToMenuFirst();
				JNITools.isNeedResumeToMenu = false;
			}
        }
    }
	 
	@Override
	public void onStart() 
	{		
		log("onStart");
		super.onStart();
	 
		bfg.onStart();
	}

	@Override
	public void onDestroy() 
	{
		log("onDestroy");
		
		bfg.onDestroy();
		// Observers are removed before super so no notification reaches a destroyed activity.
		NSNotificationCenter.defaultCenter().removeObserver(this);
		
		super.onDestroy();
		// Lets the next onCreate rerun the one-time setup in setupView.
		hasOnCreate = false;
	}

	@Override
	public void onStop() 
	{
		log("onStop");
		super.onStop();
	}
	
	 
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		// The back key is always consumed and handed to native code; other keys keep the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			JNITools.nativeKeydown(keyCode);
			result = true;
		}
		else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	public static Handler alertHander = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
		}
	};
	
	/**
	 * Filled from display metrics in onCreate; they stay 0 until then.
	 */
	public static int screendp=0;
	public static int screenw=0;
	public static int screenh=0;

}
