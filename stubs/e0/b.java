// Stand-in for the minified name of kotlin.LazyThreadSafetyMode.
package e0;

public enum b {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
