// Stand-in for the Adobe AIR runtime (not available here): the exception that AIR's Java API throws.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	public FREWrongThreadException(String message) {
		super(message);
	}
}
