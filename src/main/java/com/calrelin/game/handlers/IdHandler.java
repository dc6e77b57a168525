/*
 * Static store flags and ad unit ids shared across the app; each getter returns its id, first
 * overwriting the stored field when SAMSUNG is set, so the change persists after that call.
 */
package com.calrelin.game.handlers;

public class IdHandler {
	public static boolean GOOGLE = true;
	public static boolean SAMSUNG = false;
	public static boolean AMAZON = false;
	public static boolean OTHERS = false;
	public static String admob_id_small = "YOUR_ADMOB_SMALL_AD_UNIT_ID";
	public static String admob_id_large = "YOUR_ADMOB_LARGE_AD_UNIT_ID";
	public static String review_url = "";
	
	public static String getIdSmall(){
		if(SAMSUNG) admob_id_small = "YOUR_SAMSUNG_ADMOB_SMALL_AD_UNIT_ID";
		return admob_id_small;
		
	}
	public static String getIdLarge(){
		if(SAMSUNG) admob_id_large = "YOUR_SAMSUNG_ADMOB_LARGE_AD_UNIT_ID";
		return admob_id_large;
		
	}
}
