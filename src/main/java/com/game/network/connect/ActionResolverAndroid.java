/*
 * Android side of ActionResolver, which shows alert dialogs and opens store pages. Dialogs are
 * posted to a Handler so they are built on the thread that created this object. Store links are
 * chosen from the IdHandler flags: GOOGLE is checked before SAMSUNG, and nothing opens when
 * neither is set.
 */
package com.game.network.connect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.game.entities.ActionResolver;
import com.calrelin.game.handlers.IdHandler;

public class ActionResolverAndroid implements ActionResolver{
	
	private Context mContext;
	private Activity mActivity;
	String URL = "http://apps.samsung.com/mercury/topApps/topAppsDetail.as?productId=YOUR_PRODUCT_ID&srchClickURL=|@sn=SAPS|@qh=157384534|@qid=SAPS.SRCH.PRX|@q=EXAMPLESTUDIO|@tot=5|@idx=4|@doc=YOUR_DOC_ID|@title=nil";
	
    /**
     * A Handler made with no arguments binds to the Looper of the thread that creates it, so this
     * object should be built on the UI thread.
     */
    private Handler uiThread=new Handler();
    
    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public ActionResolverAndroid(Context _context) {
        mContext = _context;
        mActivity = (Activity) _context;
    }

	@Override
	public void showToast(CharSequence toastMessage, int toastDuration) {
	}

	@Override
	public void showAlertBox(final String alertBoxTitle,
			final String alertBoxMessage, final String alertBoxButtonText) {
		// Posting moves the dialog work onto the Handler's thread, so callers on other threads can
		// still ask for a dialog.
		uiThread.post(new Runnable() {
		    public void run() {
		        new AlertDialog.Builder(ActionResolverAndroid.this.mContext)
		                .setTitle(alertBoxTitle)
		                .setMessage(alertBoxMessage)
		                .setNeutralButton(alertBoxButtonText, new DialogInterface.OnClickListener() {
		                    // The listener does nothing, but the neutral button still closes the
		                    // dialog.
		                    public void onClick(DialogInterface dialog, int whichButton) { }
		                })
		                .create()
		                .show();
		    }
		});
	}

	@Override
	public void openUri(String uri) {
		if(IdHandler.GOOGLE) mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID")));
		else if(IdHandler.SAMSUNG) mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/YOUR_APP_PACKAGE_ID")));
	}

	@Override
	public void showMore() {
		if(IdHandler.GOOGLE) mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
		else if(IdHandler.SAMSUNG) mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
	}

}
