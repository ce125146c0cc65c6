/*
 * Returns SdkMgr's string property "DEVICE_ID" to ActionScript as a new FREObject. If creating it
 * throws FREWrongThreadException, the trace is printed and null is returned instead.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonGetDevIdFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String devId = SdkMgr.getInst().getPropStr("DEVICE_ID");
		FREObject ob = null;
		
		try 
		{
			ob = FREObject.newObject(devId);
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		return ob;
	}

}
