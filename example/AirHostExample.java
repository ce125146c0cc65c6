/*
 * Runs, as one JUnit test under Robolectric, a host that drives extension functions from text.
 * After AirRuntime.start it reads standard input until the stream ends. Each line names an
 * FREExtension class, a function and optional arguments. The extension is built once per class
 * name by reflection, and its context is reused for later lines. Each call's result is printed,
 * followed by only the entries that AirRuntime.events() gained during that call.
 */
import com.adobe.air.AirRuntime;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Does AIR's part on a Robolectric device: starts the AIR activity, then reads lines
 * "<FREExtension class> <function> [args...]" from standard input, calls each function by name and prints
 * its result and the status events that it dispatched.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	public static void main(String[] args) {
		// JUnitCore runs the host test inside a plain main, so the process exits 0 only when host
		// passed and prints each failure's trace otherwise.
		Result result = JUnitCore.runClasses(AirHostExample.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void host() throws Exception {
		AirRuntime.start();
		Map<String, FREContext> contexts = new HashMap<String, FREContext>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split("\\s+");
			// A blank line trims to "", which splits into one empty word and is skipped.
			if (words.length < 2) {
				continue;
			}
			FREContext context = contexts.get(words[0]);
			if (context == null) {
				// A reflection failure, such as an unknown class name, propagates out of host,
				// fails the test and stops reading.
				context = AirRuntime.context((FREExtension) Class.forName(words[0]).getDeclaredConstructor().newInstance());
				contexts.put(words[0], context);
			}
			Object[] callArgs = new Object[words.length - 2];
			for (int i = 2; i < words.length; i++) {
				callArgs[i - 2] = word(words[i]);
			}
			// The size is taken before the call so that only events appended by this call are
			// printed.
			int seen = AirRuntime.events().size();
			FREObject result = AirRuntime.call(context, words[1], callArgs);
			System.out.println(words[1] + " -> " + result);
			for (String event : AirRuntime.events().subList(seen, AirRuntime.events().size())) {
				System.out.println("status event: " + event);
			}
		}
	}

	/**
	 * Example: "true" gives a Boolean, "42" an Integer, while "3.5" or "TRUE" stay Strings.
	 */
	private static Object word(String word) {
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		try {
			return Integer.valueOf(word);
		} catch (NumberFormatException e) {
			return word;
		}
	}
}
