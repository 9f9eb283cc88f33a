// Stand-in for the bottom-navigation library's badge (notification) object: the text shown on a tab.
package com.aurelhubert.ahbottomnavigation.a;

public class b_2 {
    public final String text;

    public b_2(String text) {
        this.text = text;
    }
}
