/*
 * Hides the system navigation bar by setting SYSTEM_UI_FLAG_HIDE_NAVIGATION on the activity's
 * content view, and always returns null.
 */
package air.extensions;

import android.annotation.SuppressLint;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 
 * 隐藏虚拟导航按钮
 */

@SuppressLint("NewApi")
public class HideVirtualNavigationFunction implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Used alone, without immersive flags, this flag is cleared by Android on the next user
		// touch, so the bar comes back after any interaction.
		context.getActivity().getWindow().getDecorView().findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		return null;
	}

}
