package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;

public class CommonCheckOrderFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) 
	{
		String pId = "";
		String orderId = "";
		String orderDesc = "";
		String orderEtc = "";
		
		try 
		{
			pId = arg1[0].getAsString();
			orderId = arg1[1].getAsString();
			orderDesc = arg1[2].getAsString();
			orderEtc = arg1[3].getAsString();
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
		
		OrderInfo oi = new OrderInfo(pId);
		oi.setOrderId(orderId);
		oi.setOrderDesc(orderDesc);
		oi.setOrderEtc(orderEtc);
		SdkMgr.getInst().ntCheckOrder(oi);
		
		return null;
	}

}
