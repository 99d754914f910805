/*
 * Launch screen: it records the screen size and scale factors in static fields, and asks the
 * server on a background thread whether push is enabled; if so, it saves the notification data and
 * starts the notification service. On the main thread, TsouConfig picks a splash animation, a
 * swipeable guide shown until its start button is tapped, or neither. Each path ends in skip,
 * which opens the home activity and finishes this one two seconds later. The splash and guide
 * share the two ImageViews found by init, so init must run before flash or guide.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import luki.base.AppException;

import org.json.JSONException;
import org.json.JSONObject;

import tsou.lib.R;
import tsou.lib.base.NetworkChangeBroadcastReceiver;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.Utils;
import tsou.notification.TsouNotificationService;

public class AppStart extends Activity
{
	/**
	 * Height and width scale factors against a 640x960 reference, filled in by getScreenMatrix.
	 */
	public static double scaleRate;
	public static double scaleRate_W;
	public static int screenHeight;
	public static int screenWidth;
	private int index = 0;
	private ImageView imageView;
	private ImageView logoImage;
	private ImageView logoImage_bg;
	private int count;

	/**
	 * Written only by the background thread in onCreate; stays false when offline or when the
	 * request or JSON parsing fails, and the service is then not started.
	 */
	private boolean isopenpush;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		StaticConstant.sWidth = metric.widthPixels;     
		StaticConstant.sHeight = metric.heightPixels;
		//获取机器分辨率
		getScreenMatrix();
		// Asks the server off the main thread, which Android keeps from the network.
		new Thread(){
			@Override
			public void run(){
				if(Utils.isConnect(AppStart.this)){
					try{
						// Only the integer field openpush of the reply is read; 1 turns push on
						// and any other value turns it off.
						String file = "Function_Json?cid="+ TsouConfig.APP_CID;
						String data = Protocol.getInstance(AppStart.this).getJsonData(file);
						JSONObject root = new JSONObject(data);
						int openpush = root.getInt("openpush");
						if(openpush == 1){
							isopenpush = true;
						}else{
							isopenpush = false;
						}
					} catch (AppException e1) {
						e1.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				//判断是否开启推送功能，来确定Service是否开启
				if(isopenpush){
					//开启push service
					saveObject(NetworkChangeBroadcastReceiver.sIntentData,"NotifyData");
					startService(TsouNotificationService.newIntent(AppStart.this, NetworkChangeBroadcastReceiver.sIntentData));	
				}
			}
		}.start();
				// Splash takes precedence over the guide; when both are off, the home screen opens
				// at once and no layout is set here.
				if(TsouConfig.BOOT_NEED_SPLASH){
					init();
					flash();
				}else if(TsouConfig.BOOT_NEED_GUIDE){
					init();
					guide();
				}else{
					skip();
				}
	}
    /**
     * Serializes one object into a private app file, replacing its contents; returns true only
     * when writing and flushing succeed, and false on any exception.
     */
    public boolean saveObject(Serializable ser, String file) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = this.openFileOutput(file, MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Each stream is closed separately so one failure does not skip the other; when
			// opening failed the streams are null and the resulting exception is swallowed.
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return false;
	}
	//获取屏幕分辨率
    private void getScreenMatrix(){
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	screenWidth = dm.widthPixels;
    	screenHeight = dm.heightPixels;
    	// originalW is an instance field already set to 640 when onCreate runs; e.g. a 1080x1920
    	// screen gives 1080/640 = 1.6875 and 1920/960 = 2.0.
    	scaleRate_W = screenWidth*1.0/originalW;
    	scaleRate = screenHeight*1.0/960;
    	System.out.println("screenW="+screenWidth+" screenH="+screenHeight+" scaleRate_W="+scaleRate_W+" scaleRate_H="+scaleRate);
    }
    
    private void init()
    {
    	// requestWindowFeature must come before setContentView, or Android throws.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
    	setContentView(R.layout.loading);
    	logoImage = findViewById(R.id.logo);
    	logoImage_bg = findViewById(R.id.logo_bg);
    }
    
    private int originalW = 640;
    private void guide()
    {
    	final SharedPreferences pre = getSharedPreferences("myfile", MODE_PRIVATE);
    	// isFirst defaults to true, so the guide shows on each launch until the start button has
    	// been tapped once.
    	boolean isFirst = pre.getBoolean("isFirst", true);
    	if(isFirst)
    	{
	    	final ImageView ivStart = findViewById(R.id.ivStart);
			ivStart.setVisibility(View.GONE);
			ivStart.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Stores false so later launches go straight to skip.
					pre.edit().putBoolean("isFirst", false).commit();
					skip();
				}
			});
			
			count=TsouRescourse.drawable.GUARD_ARRAY.length;
	    	index=0;
	    	setLoadImageRes();
			GestureDetector.SimpleOnGestureListener gdListener =new GestureDetector.SimpleOnGestureListener(){
				@Override
				public boolean onDown(MotionEvent e) {
					return true;
				}
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) 
				{
					// A positive distance is a right-to-left swipe and moves forward; swipes of 10
					// px or less are ignored. E.g. with count 3 and index 2, another left swipe
					// gives 3, clamped back to 2.
					float distance=e1.getX()-e2.getX();
					if(Math.abs(distance)>10){
					if(distance>0) {
						index ++;
						index = index<count ? index : count-1;
					}else{
						index --;
						index = index>=0 ? index : 0;

					}
					setLoadImageRes();
					if(index == (count-1)){
						ivStart.setVisibility(View.VISIBLE);
					}else{
						ivStart.setVisibility(View.GONE);
					}
					}
					return true;
				}
				};
			gd = new GestureDetector(AppStart.this,gdListener);
			
	  		logoImage.setOnTouchListener(new View.OnTouchListener()
	  		{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					return gd.onTouchEvent(event);
				}
		    });
	  		
    	}
    	else
    	{
    		skip();
    	}
    }
    private GestureDetector  gd ;
    
    private void flash(){
    	// GUID_OR_SKIP chooses which view shows the splash: the background view with the loading
    	// drawable, or the plain logo view.
    	if(TsouConfig.GUID_OR_SKIP){
    		//启动页是组图配置东西
    		logoImage.setVisibility(View.GONE);
    		logoImage_bg.setVisibility(View.VISIBLE);
			logoImage_bg.setBackgroundResource(R.drawable.loading);
			imageView = logoImage_bg;
    	}else{
    		//启动页是单张图配置东西
    		imageView = logoImage;
    		logoImage.setVisibility(View.VISIBLE);
    		logoImage_bg.setVisibility(View.GONE);
    	}
    	Animation.AnimationListener listener = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			// Fires only after the single-image fade below; the multi-image path reaches skip
			// through handler and never opens the guide.
			@Override
			public void onAnimationEnd(Animation animation) {
				if(TsouConfig.BOOT_NEED_GUIDE){
					guide();
				}else{
					skip();
				}
			}
		};

    	if(TsouConfig.BOOT_HAS_MULTI_SPLASH)
		{//多图模式
			imageView.setImageResource(R.drawable.loding_multi);
			imageView.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// The cast requires loding_multi to be an AnimationDrawable.
					AnimationDrawable aDrawable =(AnimationDrawable) imageView.getDrawable();
					aDrawable.start();

					Timer timer = new Timer();
					TimerTask tt = new TimerTask() {

						@Override
						public void run() {
							// The task runs on a timer thread, so it messages handler to run skip
							// on the main thread; the wait is BOOT_SPLASH_TIME times
							// BOOT_SPLASH_MULTI_NUM milliseconds.
							handler.sendEmptyMessage(1);
							timer.cancel();
						}
					};
					timer.schedule(tt, TsouConfig.BOOT_SPLASH_TIME*TsouConfig.BOOT_SPLASH_MULTI_NUM);
					
				}
			}, 500);
		}
		else
		{
			// Fades the chosen image from 10% to full opacity over BOOT_SPLASH_TIME ms.
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
	    	alphaAnimation.setDuration(TsouConfig.BOOT_SPLASH_TIME);
	    	imageView.startAnimation(alphaAnimation);
	    	alphaAnimation.setAnimationListener(listener);
		}
    	
    }
    
    /**
     * HOME_HAS_BOTTOM_TAB picks the tabbed home or the plain home activity; both get
     * ExtraTitleBarAble false.
     */
    protected void skip() {
    	if(TsouConfig.HOME_HAS_BOTTOM_TAB){
    		startActivity(new Intent(AppStart.this, MainTabhostActivity.class).putExtra("ExtraTitleBarAble", false));
    	}else{
        	startActivity(new Intent(AppStart.this, MainHomeActivity.class).putExtra("ExtraTitleBarAble", false));
    	}
    	end();
	}
    
    /**
     * Any message runs skip; its contents are not read.
     */
    Handler handler = new Handler()
    {
    	@Override
    	public void handleMessage(Message msg) {
    		skip();
    	}
    };
    
    private void end(){
    	// finish is delayed 2000 ms after the next activity has been started.
    	new Handler().postDelayed(new Runnable(){   
            public void run() {   
                finish();   
            } }, 2000);
    }
    /**
     * Shows GUARD_ARRAY[index]; with GUID_OR_SKIP the background takes the color at the same index
     * of GUARD_COLORS, so that array must be at least as long.
     */
    private void setLoadImageRes(){
    	logoImage.setVisibility(View.VISIBLE);
    	logoImage.setImageResource(TsouRescourse.drawable.GUARD_ARRAY[index]);
    	if(TsouConfig.GUID_OR_SKIP){
    		logoImage_bg.setVisibility(View.VISIBLE);
	  		logoImage_bg.setBackgroundColor(getResources().getColor(TsouRescourse.drawable.GUARD_COLORS[index]));
    	}else{
    		logoImage_bg.setVisibility(View.GONE);
    	}
    }
}
