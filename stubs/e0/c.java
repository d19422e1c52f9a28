// Stand-in for the minified name of kotlin.NoWhenBranchMatchedException.
package e0;

public class c extends kotlin.NoWhenBranchMatchedException {
}
