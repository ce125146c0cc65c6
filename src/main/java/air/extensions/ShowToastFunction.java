/*
 * Shows args[0] as a short Toast over the AIR activity. Any failure, such as a missing argument,
 * is printed, and the call returns null.
 */
package air.extensions;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 显示一个短Toast
 */
public class ShowToastFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Toast.makeText(context.getActivity(), args[0].getAsString(), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
