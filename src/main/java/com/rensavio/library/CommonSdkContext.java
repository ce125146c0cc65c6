/*
 * Bridges the AIR extension to SdkMgr. It publishes the name-to-function table that ActionScript
 * calls by, and it forwards the host activity's results, lifecycle states and configuration
 * changes to the SDK. The constructor registers this context as a listener on the AIR activity
 * wrapper and dispose removes it again. Listener registration therefore spans from construction
 * until the first dispose. Lifecycle states are forwarded only while SdkMgr.getInst() is non-null.
 */
package com.rensavio.library;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.netease.ntunisdk.base.SdkMgr;

import java.util.HashMap;
import java.util.Map;

public class CommonSdkContext extends FREContext 
	                                                implements ActivityResultCallback, StateChangeCallback 
{
	/**
	 * This is the wrapper the context is registered with. It is null after dispose, which turns
	 * any later dispose into a no-op.
	 */
	private AndroidActivityWrapper wrap;

	@Override
	public void dispose()
	{
		if (this.wrap == null)
			return;
		this.wrap.removeActivityResultListener(this);
		this.wrap.removeActivityStateChangeListner(this);

		this.wrap = null;
	}

	/**
	 * Registration happens here at construction, so forwarding is active from creation until
	 * dispose.
	 */
	public CommonSdkContext()
	{
		this.wrap = AndroidActivityWrapper.GetAndroidActivityWrapper();
		this.wrap.addActivityResultListener(this);
		this.wrap.addActivityStateChangeListner(this);
	}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// Each call builds a fresh map holding new function instances. The keys are the exact
		// names ActionScript passes when calling, so renaming a key breaks every caller that uses
		// the old name.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put("initSDK", new CommonSdkInitFunction());						// init
		map.put("loginSDK", new CommonSdkLoginFunction());						// login
		map.put("logoutSDK", new CommonSdkLogoutFunction());					// logout
		map.put("hasLoginSDK", new CommonHasLoginFunction());					// judge login
		map.put("hasLogOutSDK", new CommonHasLogoutFunction());					// judge logout
		map.put("getDevid", new CommonGetDevIdFunction());						// get dev id
		map.put("getUid", new CommonGetUidFunction());							// get uid
		map.put("getSession", new CommonGetSessionFunction());					// get session
		map.put("hasManager", new CommonHasManagerFunction());					// judge has manager
		map.put("openManager", new CommonOpenManagerFunction());				// open manager
		map.put("regProduct", new CommonRegProductFunction());					// register product
		map.put("checkOrder", new CommonCheckOrderFunction());					// checkOrder
		map.put("openExitView", new CommonOpenExitViewFunction());				// open exit view
		map.put("hasExitView", new CommonHasExitViewFunction());				// judge has exitview
		map.put("exit", new CommonExitFunction());								// exit
		map.put("log", new LogFunction());										// log
		map.put("getSdkChannel", new CommonSdkGetChannelFunction());			// get sdk channel
		map.put("getSdkAppChannel", new CommonSdkGetAppChannelFunction());		// get sdk App Channel
		map.put("getSdkPlatform", new CommonSdkGetPlatformFunction());			// get sdk platform
		map.put("setSdkFloatView", new CommonSdkSetFloatViewFunction());		// set float view
		map.put("sdkSwitchAccount", new CommonSdkSwitchAccountFunction());		// SDK switch account
		map.put("sdkGetPropStr", new CommonSdkGetPropStrFunction());			// get prop str
		map.put("sdkGetPropInt", new CommonSdkGetPropIntFunction());			// get prop int
		map.put("sdkGetSdkVersion", new CommonSdkGetSdkVersionFunction());		// get sdk version
		
		map.put("setPropStr", new CommonSetPropStr());
		map.put("setPropInt", new CommonSetPropInt());
		map.put("setUserInfo", new CommonSetUserInfoFunction());
		map.put("upLoadUserInfo", new CommonUpLoadUserInfoFunction());
		map.put("getPayChannel", new CommonGetPayChannelFunction());
		
		map.put("getUserID", new CommonGetUserIDFunction());
		
		
		return map;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Every activity result goes to SdkMgr unchanged, with no filtering by requestCode.
		SdkMgr.getInst().handleOnActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) 
	{
		 // Each lifecycle state maps to the matching SdkMgr handler. The null check skips
		 // forwarding when no SDK instance exists. An IllegalArgumentException from a handler is
		 // printed instead of propagated out of the callback.
		 switch (state) 
		 {
			case STARTED:
				Log.d("CJ", "onActivityStateChanged:STARTED");

				try 
				{
					if (SdkMgr.getInst() != null) 
					{
						SdkMgr.getInst().handleOnStart();
					}
				}
				catch (IllegalArgumentException e) 
				{
					e.printStackTrace();
				}
				break;
			case RESTARTED:
				Log.d("CJ", "onActivityStateChanged:RESTARTED");

				try 
				{
					if (SdkMgr.getInst() != null)
					{
						SdkMgr.getInst().handleOnRestart();
					}
				}
				catch (IllegalArgumentException e) 
				{
					e.printStackTrace();
				}
				break;
			case RESUMED:
				Log.d("CJ", "onActivityStateChanged:RESUMED");

				try 
				{
					if (SdkMgr.getInst() != null) 
					{
						SdkMgr.getInst().handleOnResume();
					}
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				break;
			case PAUSED:
				Log.d("CJ", "onActivityStateChanged:PAUSED");

				try 
				{
					if (SdkMgr.getInst() != null) 
					{
						SdkMgr.getInst().handleOnPause();
					}
				}
				catch (IllegalArgumentException e) 
				{
					e.printStackTrace();
				}
				break;
			case STOPPED:
				Log.d("CJ", "onActivityStateChanged:STOPPED");

				try 
				{
					if (SdkMgr.getInst() != null) 
					{
						SdkMgr.getInst().handleOnStop();
					}
				}
				catch (IllegalArgumentException e) 
				{
					e.printStackTrace();
				}
				break;
			case DESTROYED:
				Log.d("CJ", "onActivityStateChanged:DESTROYED");
				// Teardown runs only when the activity is actually finishing, not when it is
				// destroyed for recreation such as a rotation. The SDK instance is destroyed
				// first, and then System.exit(0) ends the whole process.
				if ((SdkMgr.getInst() != null) && getActivity().isFinishing()) 
				{
					Log.i("CJ", "application onDestroy");
					SdkMgr.destroyInst();
					System.exit(0);
				}
				break;
			default:
				// Any other state is only logged.
				Log.d("CJ", "onActivityStateChanged:default");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		// Configuration changes are forwarded without the null check used for lifecycle states.
		SdkMgr.getInst().handleOnConfigurationChanged(newConfig);
	}
}
