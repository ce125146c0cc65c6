/*
 * Returns the Android release name and SDK level joined by an underscore, for example "9_28". If
 * FREObject creation throws FREWrongThreadException, the trace is printed and null is returned.
 */
package air.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetAndroidOSInforFunction implements FREFunction{  
    @Override  
    public FREObject call(FREContext context, FREObject[] args) {  
        FREObject ft=null;  
        try {  
            ft=FREObject.newObject(android.os.Build.VERSION.RELEASE+"_"+android.os.Build.VERSION.SDK_INT);  
        } catch (FREWrongThreadException e) {  
            e.printStackTrace();  
        }  
        return ft;  
    }  
}
