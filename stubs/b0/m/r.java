// Stand-in for androidx.lifecycle.MutableLiveData under its minified name: d() getValue, e(owner,
// observer) observe, f(v) setValue, g(v) postValue.
package b0.m;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class r<T> extends MutableLiveData<T> {
    // getValue()
    public T d() {
        return getValue();
    }

    // observe(owner, observer); takes real Observers and s alike
    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    // setValue(value)
    public void f(T value) {
        setValue(value);
    }

    // postValue(value)
    public void g(T value) {
        postValue(value);
    }
}
