// Stand-in for androidx.activity.OnBackPressedDispatcher: onBackPressed runs the activity's Back
// handling given to it.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable mFallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        mFallbackOnBackPressed = fallbackOnBackPressed;
    }

    /**
     * Always runs the fallback; AndroidX first tries its enabled callbacks.
     */
    public void onBackPressed() {
        mFallbackOnBackPressed.run();
    }
}
