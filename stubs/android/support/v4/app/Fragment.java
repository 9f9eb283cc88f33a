// Stand-in for the support library's Fragment: the framework's android.app.Fragment, whose members have the same names.
package android.support.v4.app;

/**
 * Extends the framework Fragment, unlike the support Fragment, which does not.
 */
public class Fragment extends android.app.Fragment {
}
