/*
 * Shows a dialog with one button that the user cannot dismiss any other way. The arguments are
 * message, button text and event code. Pressing the button dispatches a status event whose code is
 * the third argument and whose level is an empty string. The call always returns null, and
 * failures are logged.
 */
package air.extensions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 带一个按钮的弹出框
 * 
 */
public class PopOneButtonBoardFunction implements FREFunction {

	/**
	 * The click handler reads this field at click time, so a later call on the same instance
	 * redirects an earlier dialog's event.
	 */
	public FREContext curContext = null;

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {
		curContext = context;
		FREObject result = null;
		try {
			String desc = parame[0].getAsString();
			String btnTxt = parame[1].getAsString();
			final String level = parame[2].getAsString();
			AlertDialog.Builder builder = new AlertDialog.Builder(context
					.getActivity());
			builder.setMessage(desc);
			// Without this, Back would close the dialog without dispatching any event.
			builder.setCancelable(false);
			builder.setPositiveButton(btnTxt, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					curContext.dispatchStatusEventAsync(level, "");
				}
			});

			builder.show();

		} catch (Exception e) {
			Log.e("CloseApplicationFunction_onebutton", String.valueOf(e.getMessage()));
		}
		return result;

	}

}
