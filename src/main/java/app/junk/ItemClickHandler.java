package app.junk;

import app.junk.scan.ScanAction;
import app.navigation.AppNavigator;
import app.navigation.Navigator;

import com.telrinix.R;

import e0.r.b.g;

import java.util.ArrayList;

/**
 * Opens the detail screen for a tapped junk row, matched by its text resource; any other row does
 * nothing.
 */
public final class ItemClickHandler extends e0.r.b.h implements e0.r.a.l<ScanAction, e0.k> {
    public final JunkFilesFragment fragment;

    @Override
    public e0.k c(ScanAction item) {
        g.e(item, "it");
        JunkFilesViewModel viewModel = fragment.getViewModel();
        JunkFilesFragment fragment = this.fragment;
        g.e(item, "item");
        g.e(fragment, "fragment");
        int textRes = item.textRes;
        Navigator router;
        ArrayList<Integer> unselectedPositions;
        // The live unselected list is handed over, so changes made on the opened screen reach the
        // use case directly, until a clean replaces the list.
        if (textRes != R.string.junk_files_application_cache) {
            if (textRes == R.string.junk_files_old_apk) {
                router = viewModel.router;
                unselectedPositions = viewModel.junkFileItemsUseCase.unselectedApkPositions;
                ((AppNavigator) router).openFragmentWithTarget(textRes, fragment, unselectedPositions);
            }
        } else {
            router = viewModel.router;
            unselectedPositions = viewModel.junkFileItemsUseCase.unselectedAppCachePositions;
            ((AppNavigator) router).openFragmentWithTarget(textRes, fragment, unselectedPositions);
        }
        return e0.k.a;
    }

    public ItemClickHandler(JunkFilesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
