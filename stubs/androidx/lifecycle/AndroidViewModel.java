// Stand-in for androidx.lifecycle.AndroidViewModel: a view model that holds the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends b0.m.d0_2 {
    private final Application mApplication;

    public AndroidViewModel(Application application) {
        mApplication = application;
    }
}
