/*
 * Maps the SIM's country ISO code to a numeric dialing code by scanning the CountryCodes
 * string-array resource, which is looked up by name in the app's package. The first entry whose
 * second comma-separated field matches wins. If none matches, a short toast is shown and null is
 * returned.
 */
package air.extensions;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 
 * 通过sim卡得到手机的地区代码，再通过资源数组CountryCodes来比对相应国家的区域码。
 * 
 * 如：中国 86
 *
 */
public class GetCountryCodeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
                FREObject result = null;
		TelephonyManager telManager = (TelephonyManager) context.getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 获取用户所在国家的区域码

		String countryZipCode = "";
		// Uppercased before the comparison below, which uses equals and is therefore
		// case-sensitive.
		String countryID = telManager.getSimCountryIso().toUpperCase();
		// 获取国家代码的所有区域码，返回数组
		String[] rl = context
				.getActivity()
				.getResources()
				.getStringArray(
						context.getActivity().getApplicationContext().getResources()
								.getIdentifier("CountryCodes", "array", context.getActivity().getPackageName()));
		for (int i = 0; i < rl.length; i++) {
			// 每个元素先是区域码，再是国家代码，以逗号分隔
			String[] g = rl[i].split(",");
			if (g[1].trim().equals(countryID.trim())) {
				countryZipCode = g[0];
				break;
			}

		}
		if ("".equals(countryZipCode)) {
			Toast.makeText(context.getActivity(), "手机可能没有插入sim卡，没法获取国家代码", Toast.LENGTH_SHORT).show();
		} else {
			// The first field is parsed as an int, so an entry starting with 86 returns the number
			// 86, not text.
			int code = Integer.parseInt(countryZipCode);
                        try {
                               result = FREObject.newObject(code);
                        } catch (FREWrongThreadException e) {
                               e.printStackTrace();
                        }
		}
		
		return result;
	}

}
