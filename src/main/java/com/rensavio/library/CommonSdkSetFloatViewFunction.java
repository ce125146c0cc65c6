/*
 * Shows or hides SdkMgr's floating button according to the first AIR argument, read as a boolean,
 * and returns null.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonSdkSetFloatViewFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		// If the argument cannot be read as a boolean, ntSetFloatBtnVisible is never called.
		try 
		{
			SdkMgr.getInst().ntSetFloatBtnVisible(args[0].getAsBool());
		}
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		}
		catch (FRETypeMismatchException e) 
		{
			e.printStackTrace();
		}
		catch (FREInvalidObjectException e) 
		{
			e.printStackTrace();
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		
		return null;
	}

}
