/*
 * Stores an integer property in SdkMgr, using the first AIR argument as the key and the second as
 * the value.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonSetPropInt implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		// Both arguments are read before setPropInt runs, so a failure reading either one means
		// nothing is set.
		try 
		{
			String key = args[0].getAsString();
			int value = args[1].getAsInt();
			SdkMgr.getInst().setPropInt(key, value);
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
