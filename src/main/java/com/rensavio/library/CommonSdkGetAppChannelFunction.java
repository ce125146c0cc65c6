/*
 * Returns SdkMgr's app channel string to ActionScript as a new FREObject. A
 * FREWrongThreadException is printed and yields null.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonSdkGetAppChannelFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject object = null;
		try 
		{
			object = FREObject.newObject(SdkMgr.getInst().getAppChannel());
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		return object;
	}

}
