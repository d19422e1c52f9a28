/*
 * Handles a tap on a scan row. It picks the unselected-positions list that matches the row's text
 * resource from the view model's use case, then asks the router to open a fragment for that row,
 * with the junk-files fragment as the target. A row whose text is neither the application-cache
 * string nor the old-APK string does nothing. Every call returns Unit.
 */
package app.junk;

import app.junk.scan.ScanAction;
import app.navigation.AppNavigator;
import app.navigation.Navigator;

import com.telrinix.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<ScanAction, Unit> {
    public final JunkFilesFragment fragment;

    @Override
    public Unit invoke(ScanAction item) {
        Intrinsics.checkNotNullParameter(item, "it");
        JunkFilesViewModel viewModel = fragment.getViewModel();
        JunkFilesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        int textRes = item.textRes;
        Navigator router;
        ArrayList<Integer> unselectedPositions;
        // The field's current list object is handed over; no copy is made here.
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
        return Unit.INSTANCE;
    }

    public ItemClickHandler(JunkFilesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
