/*
 * Returns only the Android release string, without the SDK level; a FREWrongThreadException is
 * printed and leaves the result null.
 */
package air.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetAndroidReleaseInforFunction implements FREFunction{  
    @Override  
    public FREObject call(FREContext context, FREObject[] args) {  
        FREObject ft=null;  
        try {  
            ft=FREObject.newObject(android.os.Build.VERSION.RELEASE);  
        } catch (FREWrongThreadException e) {  
            e.printStackTrace();  
        }  
        return ft;  
    }  
}
