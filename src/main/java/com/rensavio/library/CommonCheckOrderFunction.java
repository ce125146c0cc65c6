/*
 * Builds an order from four string arguments (product id, order id, description, extra data),
 * hands it to SdkMgr for checking, and returns null to ActionScript.
 */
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
	public FREObject call(FREContext context, FREObject[] args) 
	{
		String pId = "";
		String orderId = "";
		String orderDesc = "";
		String orderEtc = "";
		
		// If reading an argument fails, the exception is printed and this and the later fields
		// keep their empty defaults, but the order is still built and submitted. For example, a
		// type mismatch on args[2] leaves both orderDesc and orderEtc empty.
		try 
		{
			pId = args[0].getAsString();
			orderId = args[1].getAsString();
			orderDesc = args[2].getAsString();
			orderEtc = args[3].getAsString();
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
