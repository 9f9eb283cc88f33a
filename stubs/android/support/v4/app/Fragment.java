// Stand-in for the support library's Fragment, on the framework's android.app.Fragment: short-named calls and lifecycle hooks routed from the framework's.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    public void d(Bundle args) {
        setArguments(args);
    }

    public Bundle j() {
        return getArguments();
    }

    public Context l() {
        return getContext();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public s p() {
        return new s(getChildFragmentManager());
    }

    public String i() {
        return getTag();
    }

    public boolean x() {
        return getUserVisibleHint();
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void A() {
    }

    public void l(Bundle outState) {
    }

    public void G() {
    }

    public void a(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        l(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        G();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }
}
