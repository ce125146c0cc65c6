/*
 * Shows a dialog containing only the first argument as message text, with no buttons, and always
 * returns null. The dialog is left cancelable, so the user closes it with Back; any exception is
 * logged.
 */
package air.extensions;

import android.app.AlertDialog;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 
 * 仅仅显示描述文字，无任何按钮
 *
 */
public class PopNoButtonBoardFunction implements FREFunction
{

	/**
	 * Stored on each call but not read within this class.
	 */
	public FREContext curContext = null;

	@Override
	public FREObject call(FREContext context, FREObject[] parame)
	{
		curContext = context;
		FREObject result = null;
		try
		{
			String title = parame[0].getAsString();
			AlertDialog.Builder builder = new AlertDialog.Builder(context
					.getActivity());
			builder.setMessage(title);
		
			builder.show();

		} catch (Exception e)
		{
			Log.e("CloseApplicationFunction_onebutton", String.valueOf(e.getMessage()));
		}
		return result;

	}

}
