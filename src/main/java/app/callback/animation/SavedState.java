/*
 * Holds an index, a type that defaults to 0 and an optional Bundle of extras, and writes them to a
 * Parcel as index, type, then extras.
 */
package app.callback.animation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable{
    public int index;
    public int type = 0;

    public Bundle extras;

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    public SavedState(){
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        out.writeInt(index);
        out.writeInt(type);
        out.writeBundle(extras);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, and reads the bundle with this
     * class's loader.
     */
    protected SavedState(Parcel in){
        index = in.readInt();
        type = in.readInt();
        extras = in.readBundle(getClass().getClassLoader());
    }

}
