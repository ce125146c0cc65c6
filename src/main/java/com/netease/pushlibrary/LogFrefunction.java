/*
 * Gives the AIR runtime a logging call: the first argument is read as a string and written to the
 * Android debug log under a fixed tag.
 */
package com.netease.pushlibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class LogFrefunction implements FREFunction {

	public static final String TAG = "NGPush_" + LogFrefunction.class.getSimpleName();

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		// Stays empty if reading the argument throws one of the caught exceptions, and the empty
		// message is still logged; an empty args array is not caught.
		String msg = "";
		try {
			msg = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		Log.d(TAG, msg);

		// AIR gets no value back.
		return null;
	}

}
