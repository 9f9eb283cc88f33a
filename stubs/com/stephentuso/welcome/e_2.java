// Stand-in for the welcome-screen library's fragment page: a page whose fragment the subclass makes in c().
package com.stephentuso.welcome;

public abstract class e_2 extends y<e_2> {
}
