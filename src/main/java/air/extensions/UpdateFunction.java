/*
 * Exposes to the AIR runtime a native call that takes a file name as its first argument and opens
 * the Android package installer on that file under the external storage directory. Any exception,
 * including a missing argument, is logged and swallowed. The call always returns null to
 * ActionScript.
 */
package air.extensions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class UpdateFunction implements FREFunction
{

    @Override
    public FREObject call(FREContext context, FREObject[] passedArgs)
    {
        FREObject result = null;

        Log.i("VibrationInitNativeCodeFunction", "call");

        try
        {
            // The name is taken relative to the external storage root, so "update.apk" resolves to
            // that directory plus "/update.apk".
            update(context.getActivity(), passedArgs[0].getAsString());
        }
        catch (Exception e)
        {
            Log.i("VibrationVibrateFunction", e.getMessage());

        }

        return result;

    }

    public void update(Activity activity, String filename){
        //调用系统的安装程序打开外部存储中的安装包
        Intent updateIntent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type is what routes this VIEW intent to the system installer.
        updateIntent.setDataAndType(
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename)),
                "application/vnd.android.package-archive");
        activity.startActivity(updateIntent);
    }
}
