/*
 * Serves as the AIR extension entry point. Every createContext call returns a new
 * CommonSdkContext, whatever the type string.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CommonSdkExtension implements FREExtension 
{
	@Override
	public FREContext createContext(String type) 
	{
		return new CommonSdkContext();
	}
	@Override
	public void dispose() {}

	@Override
	public void initialize() {}

}
