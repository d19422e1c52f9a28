// Stand-in for androidx.lifecycle.ViewModel under its second minified name: the view models extend it.
package b0.m;

public abstract class d0_2 extends d0 {
}
