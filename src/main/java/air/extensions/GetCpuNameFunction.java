/*
 * Returns a CPU name read from /proc/cpuinfo. It uses the Hardware value if there is one,
 * otherwise the first model name or Processor value, otherwise "". Each line is split at its first
 * colon into a trimmed key and value, and lines without a colon are skipped. A read error is
 * printed, and whatever was gathered before it is used.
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
 * 从/proc/cpuinfo获取CPU名称（Hardware，没有时取model name或Processor）
 */
public class GetCpuNameFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		String hardware = "";
		String model = "";
		try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
			String line;
			while ((line = br.readLine()) != null) {
				String[] kv = line.split(":", 2);
				if (kv.length < 2) {
					continue;
				}
				String key = kv[0].trim();
				if (key.equals("Hardware")) {
					// A later Hardware line overwrites an earlier one, so the last wins.
					hardware = kv[1].trim();
				} else if ("".equals(model) && (key.equals("model name") || key.equals("Processor"))) {
					model = kv[1].trim();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			result = FREObject.newObject("".equals(hardware) ? model : hardware);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

}
