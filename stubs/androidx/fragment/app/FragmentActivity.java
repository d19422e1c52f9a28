// Stand-in for androidx.fragment.app.FragmentActivity (with ComponentActivity): an Activity that owns
// a FragmentManager, moves its fragments along with its own lifecycle, pops their back stack on Back,
// and hands activity results and permission results back to the fragment that asked.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import java.util.HashMap;

public class FragmentActivity extends Activity {
    // Pops the fragment back stack, or else does the Activity's Back
    private final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(() -> {
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    });
    private final FragmentManager mFragments = new FragmentManager(this);
    private final int mContentLayoutId;
    // Requests made by fragments, by the index sent in the request code's upper 16 bits
    private final HashMap<Integer, Fragment> mRequests = new HashMap<>();
    private int mNextRequestIndex;

    public FragmentActivity() {
        this(0);
    }

    public FragmentActivity(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContentLayoutId != 0) {
            setContentView(mContentLayoutId);
        }
        mFragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
        mFragments.executePendingTransactions();
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.executePendingTransactions();
        mFragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchState(Fragment.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each fragment gets a fresh Bundle that is then dropped, and nothing goes into outState,
        // so unlike the library no fragment comes back when the activity is recreated.
        mFragments.dispatchSaveInstanceState();
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = mRequests.remove(requestCode >> 16);
        if (fragment != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = mRequests.remove(requestCode >> 16);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode == -1 ? -1 : requestCodeFor(fragment, requestCode));
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCodeFor(fragment, requestCode));
    }

    // The fragment's own code in the lower 16 bits, an index for the fragment (1 to 0x7fff) above.
    private int requestCodeFor(Fragment fragment, int requestCode) {
        mNextRequestIndex = mNextRequestIndex % 0x7fff + 1;
        mRequests.put(mNextRequestIndex, fragment);
        // Bits of requestCode above the lower 16 are dropped here without a check, while the
        // library's FragmentActivity throws IllegalArgumentException for them.
        return (mNextRequestIndex << 16) + (requestCode & 0xffff);
    }
}
