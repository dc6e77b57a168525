/*
 * Declares platform callbacks for showing more, a toast, an alert box and opening a URI.
 */
package com.game.entities;

public interface ActionResolver {
    public void showMore();
    public void showToast(CharSequence mes, int duration);
    public void showAlertBox(String alertBoxTitle, String alertBoxMessage,
                             String alertBoxButtonText);
    public void openUri(String uri);
}
