// Stand-in for androidx.lifecycle.ViewModelLazy: a kotlin.Lazy that on first use
// takes the view model from the produced store, or has the produced factory make it.
package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
    private final KClass<VM> mViewModelClass;
    private final Function0<ViewModelStore> mStoreProducer;
    private final Function0<? extends ViewModelProvider.Factory> mFactoryProducer;
    private VM mCached;

    public ViewModelLazy(KClass<VM> viewModelClass, Function0<ViewModelStore> storeProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        mViewModelClass = viewModelClass;
        mStoreProducer = storeProducer;
        mFactoryProducer = factoryProducer;
    }

    @Override
    public VM getValue() {
        if (mCached == null) {
            ViewModelProvider provider = new ViewModelProvider(mStoreProducer.invoke(), mFactoryProducer.invoke());
            mCached = provider.get(JvmClassMappingKt.getJavaClass(mViewModelClass));
        }
        return mCached;
    }

    @Override
    public boolean isInitialized() {
        return mCached != null;
    }
}
