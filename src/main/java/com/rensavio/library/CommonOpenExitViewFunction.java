/*
 * Asks SdkMgr to open its exit view and returns null. No arguments are read.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonOpenExitViewFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{

		SdkMgr.getInst().ntOpenExitView();
		return null;
	}

}
