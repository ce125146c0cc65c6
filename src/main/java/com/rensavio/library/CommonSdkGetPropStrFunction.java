/*
 * Looks up a string property in SdkMgr by the key given as the first AIR argument and returns it
 * as a new FREObject.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonSdkGetPropStrFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		// Stays null when reading the key or creating the result throws, so AIR then receives
		// null.
		FREObject ob = null;
		
		try 
		{
			String key = args[0].getAsString();
			ob = FREObject.newObject(SdkMgr.getInst().getPropStr(key));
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
		
		return ob;
	}

}
