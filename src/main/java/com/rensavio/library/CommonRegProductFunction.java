/*
 * Registers a product with OrderInfo from three AIR arguments: id and name read as strings, and
 * price read as a double.
 */
package com.rensavio.library;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.OrderInfo;

public class CommonRegProductFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		String pId = "";
		String pName = "";
		// If a read throws, the values not yet read keep these defaults and regProduct still runs;
		// for example, a non-numeric third argument registers the id and name with price 0.
		double pPrice = 0;
		
		try 
		{
			pId = args[0].getAsString();
			pName = args[1].getAsString();
			pPrice = args[2].getAsDouble();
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
		
		OrderInfo.regProduct(pId, pName, pPrice);
		
		return null;
	}

}
