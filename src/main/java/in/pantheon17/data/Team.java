/*
 * Holds the content URI through which team rows are read and written.
 */
package in.pantheon17.data;

import android.net.Uri;

public class Team {

    public static final Uri CONTENT_URI = Uri.parse("content://in.pantheon17.data.DataProvider/team");

}
