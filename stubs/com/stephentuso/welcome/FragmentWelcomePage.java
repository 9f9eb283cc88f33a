// Stand-in for the welcome-screen library's fragment page: a page whose fragment the subclass makes in createFragment().
package com.stephentuso.welcome;

public abstract class FragmentWelcomePage extends WelcomePage<FragmentWelcomePage> {
}
