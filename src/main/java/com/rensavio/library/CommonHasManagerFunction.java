/*
 * Tells ActionScript whether SdkMgr reports feature "FEATURE_HAS_MANAGER", by wrapping the result
 * of hasFeature in a new FREObject. A FREWrongThreadException is printed and yields null.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonHasManagerFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject object = null;
		try 
		{
			object = FREObject.newObject(SdkMgr.getInst().hasFeature("FEATURE_HAS_MANAGER"));
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		
		return object;
	}

}
