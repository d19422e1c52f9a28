/*
 * Returns the object it was built with, cast to Fragment, for every kind from 0 to 8. The kind has
 * no effect on the result. Any other kind throws a NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final int kind;
    /**
     * Must be a Fragment, or invoke throws ClassCastException. Every call returns this same
     * instance and never creates a new one.
     */
    public final Object fragment;

    public FragmentProvider(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        switch (this.kind) {
            case 0:
                return (Fragment) this.fragment;
            case 1:
                return (Fragment) this.fragment;
            case 2:
                return (Fragment) this.fragment;
            case 3:
                return (Fragment) this.fragment;
            case 4:
                return (Fragment) this.fragment;
            case 5:
                return (Fragment) this.fragment;
            case 6:
                return (Fragment) this.fragment;
            case 7:
                return (Fragment) this.fragment;
            case 8:
                return (Fragment) this.fragment;
            default:
                throw null;
        }
    }
}
