// Stand-in for the support library's Fragment under its shortened name; the members are in Fragment.
package android.support.v4.app;

public class l extends Fragment {
}
