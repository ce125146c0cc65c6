// Stand-in for the Adobe AIR runtime (not available here): the exception that AIR's Java API throws.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
	public FREInvalidObjectException(String message) {
		super(message);
	}
}
