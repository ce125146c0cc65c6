/*
 * Computes a key hash of the app's signing certificate. Each signature's bytes are digested with
 * the "SHA" MessageDigest and Base64-encoded with DEFAULT flags, which end the text with a
 * newline. If the package is not found, null is returned with nothing logged.
 */
package air.extensions;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GetKeyHashFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		String pageName = context.getActivity().getPackageName();
		try {
			PackageInfo info = context.getActivity()
					.getPackageManager()
					.getPackageInfo(
							pageName,
							PackageManager.GET_SIGNATURES);
			// With several signatures the loop keeps overwriting result, so the hash of the last
			// signature is the one returned.
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				try {
					result = FREObject.newObject(keyHash);
				} catch (Exception e) {
					Log.i("GetIMEIFunction", e.getMessage());
				}
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

}
