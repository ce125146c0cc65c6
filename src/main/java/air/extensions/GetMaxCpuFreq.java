/*
 * Returns the first line of cpu0's cpuinfo_max_freq file, trimmed, as text. If the file is
 * missing, empty or unreadable, the result is "".
 */
package air.extensions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 获取CPU最大频率（KHz）
 */
public class GetMaxCpuFreq implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		String freq = "";
		try (BufferedReader br = new BufferedReader(new FileReader(
				"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
			String line = br.readLine();
			if (line != null) {
				// The value is kept as text and not parsed, so any content of the line passes
				// through unchanged.
				freq = line.trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			result = FREObject.newObject(freq);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

}
