/*
 * Returns SdkMgr's string property "SESSION" to ActionScript as a new FREObject. If creating it
 * throws FREWrongThreadException, the trace is printed and null is returned instead.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonGetSessionFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		String session = SdkMgr.getInst().getPropStr("SESSION");
		FREObject ob = null;
		
		try 
		{
			ob = FREObject.newObject(session);
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		return ob;
	}

}
