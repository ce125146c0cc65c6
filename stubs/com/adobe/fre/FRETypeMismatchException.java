// Stand-in for the Adobe AIR runtime (not available here): the exception that AIR's Java API throws.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(String message) {
		super(message);
	}
}
