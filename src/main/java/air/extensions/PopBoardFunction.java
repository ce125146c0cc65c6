/*
 * Shows a dialog with a message and two buttons, then reports the user's choice back to the AIR
 * side. The arguments are message, left button text, right button text and event code. Either
 * button dispatches a status event whose code is the fourth argument, with level "R" for the right
 * button and "L" for the left. The call itself always returns null, and failures such as missing
 * arguments are only logged.
 */
package air.extensions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PopBoardFunction implements FREFunction {

	/**
	 * The click handlers read this field when a button is pressed, not when the dialog is built. A
	 * later call on the same instance therefore redirects earlier dialogs' events to the newer
	 * context.
	 */
	public FREContext curContext = null;

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {
		curContext = context;
		FREObject result = null;
		try {
			String title = parame[0].getAsString();
			String tiLeft = parame[1].getAsString();
			String tiRight = parame[2].getAsString();
			final String eventText = parame[3].getAsString();
			AlertDialog.Builder builder = new AlertDialog.Builder(context
					.getActivity());
			builder.setMessage(title);
			// The right text goes on the positive button and the left text on the neutral one. The
			// dialog stays cancelable, so closing it with Back sends no event.
			builder.setPositiveButton(tiRight, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					curContext.dispatchStatusEventAsync(eventText, "R");
				}
			});
			builder.setNeutralButton(tiLeft, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {

					curContext.dispatchStatusEventAsync(eventText, "L");
				}
			});

			builder.show();

		} catch (Exception e) {
			// String.valueOf keeps logging working when the exception has no message.
			Log.i("CloseApplicationFunction", String.valueOf(e.getMessage()));
		}
		return result;

	}

}
