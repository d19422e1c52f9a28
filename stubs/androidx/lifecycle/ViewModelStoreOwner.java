// Stand-in for androidx.lifecycle.ViewModelStoreOwner: anything that keeps a ViewModelStore (fragments).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
