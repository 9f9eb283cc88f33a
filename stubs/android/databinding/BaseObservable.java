// Stands in for the data-binding library's BaseObservable: tells the bindings that observe it of a change.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable {
    final List<ViewDataBinding> observers = new ArrayList<>();

    public void notifyPropertyChanged(int fieldId) {
        for (ViewDataBinding binding : new ArrayList<>(observers)) {
            binding.handleFieldChange(this, fieldId);
        }
    }
}
