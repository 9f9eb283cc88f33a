/*
 * Base for fragments whose host activity must implement OnBackToFirstListener: onAttach captures
 * the host as listener and onDetach clears it. Back presses are always consumed here: pop when the
 * child stack holds more than one entry, finish the activity from HomeFragment, otherwise ask the
 * host to return to the first screen.
 */
package in.pantheon17.ui;

import android.content.Context;

public abstract class BaseFragment extends me.yokeyword.fragmentation.SupportFragment {

    public interface OnBackToFirstListener {
        void onBackToFirst();
    }

    protected OnBackToFirstListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means listener is non-null for the whole attached lifetime, which
        // onBackPressedSupport relies on.
        if (context instanceof OnBackToFirstListener) {
            listener = (OnBackToFirstListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBackToFirstListener");
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1)
            pop();
        else if(this instanceof HomeFragment)
            _mActivity.finish();
        else
            listener.onBackToFirst();
        return true;
    }
}
