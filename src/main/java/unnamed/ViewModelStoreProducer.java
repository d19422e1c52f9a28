/*
 * Supplies a ViewModelStore in two steps: it calls the owner-producing function it holds, then
 * asks the returned ViewModelStoreOwner for its store. All nine kinds, 0 to 8, do exactly this,
 * and any other kind throws a NullPointerException. The producer is called again on every invoke,
 * so the store always comes from whatever owner it returns at that moment.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int kind;
    /**
     * Must be a Function0 whose result is a ViewModelStoreOwner; otherwise invoke throws
     * ClassCastException.
     */
    public final Object owner;

    public ViewModelStoreProducer(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        switch (this.kind) {
            // Every case below repeats this one line for line, so the kind value does not change
            // the result.
            case 0:
                ViewModelStore store = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                // If the owner hands back a null store, this throws an exception naming the
                // expression instead of returning null to the caller.
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            case 1:
                ViewModelStore store2 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store2, "ownerProducer().viewModelStore");
                return store2;
            case 2:
                ViewModelStore store3 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store3, "ownerProducer().viewModelStore");
                return store3;
            case 3:
                ViewModelStore store4 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store4, "ownerProducer().viewModelStore");
                return store4;
            case 4:
                ViewModelStore store5 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store5, "ownerProducer().viewModelStore");
                return store5;
            case 5:
                ViewModelStore store6 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store6, "ownerProducer().viewModelStore");
                return store6;
            case 6:
                ViewModelStore store7 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store7, "ownerProducer().viewModelStore");
                return store7;
            case 7:
                ViewModelStore store8 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store8, "ownerProducer().viewModelStore");
                return store8;
            case 8:
                ViewModelStore store9 = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store9, "ownerProducer().viewModelStore");
                return store9;
            default:
                throw null;
        }
    }
}
