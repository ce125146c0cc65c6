/*
 * Returns the device model (Build.MODEL) to the AIR side as a string, with every comma replaced by
 * an underscore. If the FREObject cannot be created, the stack trace is printed and null is
 * returned.
 */
package air.extensions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetPhoneModelFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject ft = null;
		
		//Get model
		String model = Build.MODEL.replace(",","_");
		try{
		    ft = FREObject.newObject(model);
		}catch(FREWrongThreadException e){
			    e.printStackTrace();
		}
		return ft;
	
}

}
