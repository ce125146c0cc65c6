// Stand-in for the Adobe AIR runtime (not available here): told of the AIR activity's lifecycle and configuration.
package com.adobe.air;

import android.content.res.Configuration;

public interface StateChangeCallback {
	void onActivityStateChanged(AndroidActivityWrapper.ActivityState state);

	void onConfigurationChanged(Configuration config);
}
