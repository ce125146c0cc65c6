// Stand-in for the Adobe AIR runtime (not available here): the entry class that AIR loads for an extension.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String type);

	void dispose();
}
