/*
 * Opens the URL in args[0] inside the app. A new WebView loads it and becomes the content of a
 * full-screen, title-less Dialog on the AIR activity. Each call builds a new WebView and Dialog,
 * failures are printed, and the call returns null.
 */
package air.extensions;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 在游戏内用WebView显示args[0]的网页（放在一个全屏Dialog里，返回键关闭）
 */
public class StartInerWebPageFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Activity activity = context.getActivity();
			WebView webView = new WebView(activity);
			// 页面内的链接也在此WebView中打开，不跳到外部浏览器
			webView.setWebViewClient(new WebViewClient());
			webView.loadUrl(args[0].getAsString());
			Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(webView);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
