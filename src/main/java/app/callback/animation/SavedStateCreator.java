/*
 * Rebuilds SavedState objects from a Parcel through its protected constructor, and makes empty
 * SavedState arrays of a given size.
 */
package app.callback.animation;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SavedState>{

    @Override
    public SavedState createFromParcel(Parcel source){
        return new SavedState(source);
    }

    @Override
    public SavedState[] newArray(int size){
        return new SavedState[size];
    }
}
