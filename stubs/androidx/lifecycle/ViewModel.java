// Stand-in for androidx.lifecycle.ViewModel: the base of the view models kept in a ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
}
