// Stand-in for androidx.lifecycle.AndroidViewModel under its minified name.
package b0.m;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }
}
