// Stand-in for androidx.fragment.app.FragmentViewModelLazyKt under its minified name: O is
// createViewModelLazy, a lazy view model from the produced store and factory.
package a0.a.b.b;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class a {
    private a() {
    }

    // createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer)
    public static <VM extends ViewModel> Lazy<VM> O(Fragment fragment, KClass<VM> viewModelClass,
            Function0<ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
    }
}
