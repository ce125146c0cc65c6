/*
 * Returns SdkMgr's string property "UIN" to ActionScript as a new FREObject. If creating it throws
 * FREWrongThreadException, the trace is printed and null is returned instead.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonGetUidFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		String propStr = SdkMgr.getInst().getPropStr("UIN");
		FREObject ob = null;
		
		try 
		{
			ob = FREObject.newObject(propStr);
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		return ob;
	}

}
