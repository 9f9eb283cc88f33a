// Stand-in for the support library's AppCompatActivity under its shortened name.
package android.support.v7.app;

public class m extends AppCompatActivity {
}
