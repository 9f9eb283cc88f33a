// Stand-in for the bottom-navigation library's badge (notification) object: the text shown on a tab.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
    /**
     * A public field here, while the library reads the text through getText().
     */
    public final String text;

    public AHNotification(String text) {
        this.text = text;
    }
}
