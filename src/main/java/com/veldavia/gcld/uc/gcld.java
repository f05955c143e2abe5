/*
 * Runs the Cocos2d-x game activity: it loads the native "cocos2dlua" library, keeps the screen on,
 * and hands its context to the platform, message box, crash handler and channel SDK helpers in
 * onCreate. On destroy it shuts the channel SDK down before the base teardown.
 */
package com.veldavia.gcld.uc;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.veldavia.common.platform.PlatformManager;
import com.veldavia.gcld.channel.ChannelManager;
import com.veldavia.gcld.helper.CrashHandler;
import com.veldavia.gcld.helper.MessageBox;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class gcld extends Cocos2dxActivity {
	/**
	 * Set to the newest instance in onCreate, giving static code a handle to the running activity.
	 */
	public static gcld ac;
	private static final int RQF_PAY 					= 1;
	 static {
        // Runs once when the class loads, before any instance is created.
        System.loadLibrary("cocos2dlua");
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("============gcld onCreate=============");
		ac = this;
		// The flag is both set and masked, so only keep-screen-on changes.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		PlatformManager.getInstance().init(this);
		MessageBox.setContext(getContext());
		MessageBox.setActivity(this);
		CrashHandler.setContext(getContext());
		ChannelManager.getInstance().initChannelManager(this,Cocos2dxActivity.getContext());
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onDestroy() {
		System.out.println("============gcld onDestroy=============");
		// The channel SDK is released while the activity is still intact, before super.onDestroy.
		ChannelManager.getInstance().destorySDK();
		super.onDestroy();
	}
	@Override
	protected void onResume() {    
		System.out.println("============gcld onResume=============");
		super.onResume();
	}
	@Override
	protected void onPause() {
		System.out.println("============gcld onPause=============");
		super.onPause();
	}
	/**
	 * The Cocos2d-x base class calls this factory to get its GL view, here a LuaGLSurfaceView
	 * bound to this activity.
	 */
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() { 
		return new LuaGLSurfaceView(this);
	}
	
}
