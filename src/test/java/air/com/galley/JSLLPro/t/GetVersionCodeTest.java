/*
 * Checks that GetVersionCode.main prints exactly the version string "0.0.2" to standard output.
 */
package air.com.galley.JSLLPro.t;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest {
	@Test
	public void v1PrintsTheVersionCode() {
		// The previous System.out is put back in finally, so later tests print normally even if
		// main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("0.0.2", printed.toString().trim());
	}
}
