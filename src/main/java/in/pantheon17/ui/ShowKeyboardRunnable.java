/*
 * Enables and focuses the search field, then asks for the soft keyboard; SearchOpenListener posts
 * it.
 */
package in.pantheon17.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final SearchOpenListener listener;

    ShowKeyboardRunnable(SearchOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.binding.searchEditText.setEnabled(true);
        // Focus comes first because showSoftInput acts on the focused view.
        listener.activity.binding.searchEditText.requestFocus();
        InputMethodManager manager = (InputMethodManager) listener.activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // getSystemService can return null; the field then keeps focus with no keyboard.
        if (manager != null)
            manager.showSoftInput(listener.activity.binding.searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

}
