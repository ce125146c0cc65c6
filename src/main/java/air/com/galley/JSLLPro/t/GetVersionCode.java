/*
 * Prints the fixed version string 0.0.2 to standard output when run.
 */
package air.com.galley.JSLLPro.t;

public class GetVersionCode {
	public static void main(String[] args) {
		String code = "0.0.2";
		System.out.println(code);
	}
}
