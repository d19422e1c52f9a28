// Stand-in for androidx.lifecycle.AndroidViewModel: a view model that holds the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    /**
     * Unlike the library, no getApplication() returns this.
     */
    private final Application mApplication;

    public AndroidViewModel(Application application) {
        mApplication = application;
    }
}
