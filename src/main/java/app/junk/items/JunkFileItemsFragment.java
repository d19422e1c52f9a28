/*
 * Shows the junk files of one category as a checkable list and reports the unchecked entries to
 * the target fragment. The category is chosen by the title resource in the arguments. onCreate
 * restores that title and the unchecked positions from the arguments. onViewCreated wires the
 * toolbar, buttons and RecyclerView, then builds items from the JunkFilesCache list, selecting
 * each entry unless its index was unchecked. Both listener classes change items and
 * unselectedPositions directly, resubmit the list and call returnResult, so positions are indexes
 * into items in the order the cache returned them.
 */
package app.junk.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.JunkFilesCache;
import app.data.JunkFilesRepository;
import app.divider.DividerDecoration;
import app.junk.items2.JunkFileItem;
import app.junk.items2.JunkFileItemAdapter;
import storage.files.AppFileWrapper;
import app.ui.ids.ResourceIds;
import ui.view.BottomButtonHelper;
import ui.view.StatusBarColorHelper;

import com.telrinix.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JunkFileItemsFragment extends Fragment {
    public final JunkFileItemAdapter adapter;
    public final DateFormat dateFormat;
    /**
     * The same list object is handed to the adapter, and the listeners change its entries in place
     * before resubmitting it.
     */
    public List<JunkFileItem> items;
    /**
     * Indexes into items of entries the user unchecked; sent in every result and read back from
     * the arguments on creation.
     */
    public ArrayList<Integer> unselectedPositions;
    public final JunkFilesRepository source;
    /**
     * Serves both as the displayed title and as the key that picks which cache list to load.
     */
    public int titleRes;
    public HashMap<Integer, View> viewCache;

    // Reports the title and the unselected positions back to the target fragment.
    public static final void returnResult(JunkFileItemsFragment fragment) {
        // Without a target fragment nothing is reported. Each call sends the whole current list
        // with request code 1, not just the latest change.
        Fragment target = fragment.getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            data.putExtra("ARG_TITLE_RES", fragment.titleRes);
            data.putExtra("ARG_UNSELECTED_POSITIONS", fragment.unselectedPositions);
            target.onActivityResult(1, Activity.RESULT_OK, data);
        }
    }

    /**
     * Caches view lookups by id. While mView is null it returns null and caches nothing, so a later
     * call can still find the view.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null lookup is stored as well, but get then yields null, so the next call searches
            // again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.mArguments;
        // With no arguments titleRes is 0, which matches neither category branch in onViewCreated.
        this.titleRes = (bundle != null) ? bundle.getInt("ARG_TITLE_RES") : 0;
        Bundle arguments = this.mArguments;
        ArrayList<Integer> positions;
        // A missing bundle and a missing key both fall back to an empty list, so every item starts
        // selected.
        if (arguments == null || (positions = arguments.getIntegerArrayList("ARG_UNSELECTED_POSITIONS")) == null) {
            positions = new ArrayList<>();
        }
        this.unselectedPositions = positions;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Dropping cached views stops lookups after the view is recreated from returning views
            // of the destroyed layout.
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_splash);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar((Toolbar) activity.findViewById(ResourceIds.junk_file_item_toolbar));
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = activity.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar3 = activity.getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setCustomView(null);
        }
        ((Toolbar) findCachedView(ResourceIds.junk_file_item_toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        Bundle bundle = this.mArguments;
        if (bundle != null) {
            // The title is read from the arguments again rather than from titleRes; with no
            // arguments the layout's own text stays.
            int title = bundle.getInt("ARG_TITLE_RES");
            ((TextView) findCachedView(ResourceIds.junk_file_item_tv_title)).setText(title);
        }
        ((Button) findCachedView(ResourceIds.junk_file_item_bt_uncheck_all)).setOnClickListener(new UncheckAllClickListener(this));
        // The adapter reads this callback when it binds rows, so it must be set before items are
        // submitted at the end of this method.
        this.adapter.onItemChecked = new ItemCheckListener(this);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ((RecyclerView) findCachedView(ResourceIds.junk_file_item_rv)).addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
        BottomButtonHelper.setScrollElevationDependency((RecyclerView) findCachedView(ResourceIds.junk_file_item_rv), (Toolbar) findCachedView(ResourceIds.junk_file_item_toolbar));
        ((RecyclerView) findCachedView(ResourceIds.junk_file_item_rv)).setAdapter(this.adapter);
        int titleRes = this.titleRes;
        Iterable files;
        // The application cache title loads getApplicationCache and the old APK title loads
        // getAdsFiles; any other title, including 0, yields an empty list.
        if (titleRes != R.string.junk_files_application_cache) {
            if (titleRes != R.string.junk_files_old_apk) {
                files = CollectionsKt.emptyList();
            } else {
                files = ((JunkFilesCache) this.source).getAdsFiles();
            }
        } else {
            files = ((JunkFilesCache) this.source).getApplicationCache();
        }
        // Capacity comes from the list size, or 10 when files is not a Collection.
        ArrayList<JunkFileItem> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
        int index = 0;
        for (Object element : files) {
            AppFileWrapper file = (AppFileWrapper) element;
            String fileSize = Formatter.formatShortFileSize(getContext(), file.size);
            final Date date = new Date(file.file.lastModified());
            // Example: three files with unselectedPositions [1] give selected flags true, false,
            // true.
            result.add(new JunkFileItem(file.appIcon, file.appName, this.dateFormat.format(date), fileSize, !this.unselectedPositions.contains(index)));
            index++;
        }
        this.items = CollectionsKt.toMutableList(result);
        this.adapter.submitItems(this.items);
    }

    public JunkFileItemsFragment() {
        this.mContentLayoutId = R.layout.fragment_junk_file_items;
        this.source = JunkFilesCache.INSTANCE;
        // An English locale keeps month names the same whatever the device language is.
        this.dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        this.adapter = new JunkFileItemAdapter();
        this.items = new ArrayList<>();
        this.unselectedPositions = new ArrayList<>();
    }
}
