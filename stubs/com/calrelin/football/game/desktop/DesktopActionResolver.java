package com.calrelin.football.game.desktop;

import com.game.entities.ActionResolver;

/**
 * Stand-in for the Android ActionResolver on the desktop: there is no store, dialog or toast
 * here, so each request is printed with its arguments.
 */
public class DesktopActionResolver implements ActionResolver {

	@Override
	public void showMore() {
		System.out.println("showMore()");
	}

	@Override
	public void showToast(CharSequence mes, int duration) {
		System.out.println("showToast(" + mes + ", " + duration + ")");
	}

	@Override
	public void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonText) {
		System.out.println("showAlertBox(" + alertBoxTitle + ", " + alertBoxMessage + ", " + alertBoxButtonText + ")");
	}

	@Override
	public void openUri(String uri) {
		System.out.println("openUri(" + uri + ")");
	}
}
