/*
 * Hosts the junk-files screen: it builds the view model with a junk-item use case, lists the scan
 * rows and shows the total size in the toolbar. The view model's itemsState, junkFilesSize and
 * loading LiveData feed observers that animate the toolbar, refresh the adapter and show or hide
 * the clean button. Storage permission is checked on resume and when loading turns true. A grant
 * calls initialize, and a refusal leads to an explanation or to app settings. Rows the user
 * unchecks come back through onActivityResult and are handed to the view model, which refills the
 * list.
 */
package app.junk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.telrinix.R
import app.ui.ids.ResourceIds
import app.apps.AppDataSource
import app.scan.ApkScanner
import storage.size.FolderSizeCalculator
import app.data.JunkFilesCache
import app.divider.BaseFragment
import app.divider.DividerDecoration
import ui.view.RecyclerViewButtonVisibilityHelper
import ui.view.StatusBarColorHelper
import ui.view.BottomButtonHelper
import ui.status.ClearEvent
import ui.status.CountEvent
import ui.status.ErrorEvent
import com.telrinix.presentation.common.view.BigToolbarView
import app.presentation.status.CleanerNavigationCallback
import app.junk.scan.ScanAction
import app.junk.scan.ScanActionAdapter
import com.telrinix.presentation.view.main.MainActivity
import app.navigation.AppNavigator
import kotlinx.coroutines.launch
import unnamed.DispatchLambda

class JunkFilesFragment : BaseFragment<JunkFilesViewModel>(R.layout.fragment_junk_files),
    CleanerNavigationCallback {

    /**
     * Set when onResume wants to ask for permission before the lifecycle reports RESUMED; the end
     * of that same onResume clears it and makes the request.
     */
    private var pendingPermissionRequest = false

    private lateinit var recyclerViewButtonVisibilityHelper: RecyclerViewButtonVisibilityHelper

    /**
     * One adapter for the fragment's whole life; each CountEvent replaces its items.
     */
    private val adapter = ScanActionAdapter()
    /**
     * Built on first read and attached to this fragment, with no locking. The view model factory
     * reads it for FolderSizeCalculator, and onDestroy reads it to release it, which builds it
     * first if nothing read it before.
     */
    private val appFetcherLazy = lazy(LazyThreadSafetyMode.NONE) {
        AppDataSource().apply { attachFragment(this@JunkFilesFragment) }
    }

    /**
     * The factory runs on the first viewModel access, so the fragment must be attached by then for
     * requireContext and requireActivity to succeed.
     */
    val viewModel by viewModels<JunkFilesViewModel> {
        JunkFilesViewModelFactory(
            requireContext(),
            mainRouter,
            JunkFileItemsUseCase(
                requireContext(),
                ApkScanner(requireContext()),
                FolderSizeCalculator(requireContext(), appFetcherLazy.value),
                JunkFilesCache.INSTANCE
            )
            ,requireActivity().application
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_junk_files)
        requireView().findViewById<BigToolbarView>(ResourceIds.junk_files_big_toolbar)
            .setupToolbar(requireActivity() as AppCompatActivity, R.string.junk_files_title)

        // Blanked so no stale text shows before junkFilesSize delivers its first value to
        // updateSizeTitle.
        requireView().findViewById<TextView>(ResourceIds.junk_files_tv_toolbar_title).text = null
        requireView().findViewById<TextView>(ResourceIds.junk_files_tv_toolbar_subtitle).text = null

        adapter.onActionClick = ItemClickHandler(this)
        requireView().findViewById<RecyclerView>(ResourceIds.junk_files_rv).addItemDecoration(
            DividerDecoration(
                requireContext(),
                R.drawable.background_rv_bottom_decoration
            )
        )
        BottomButtonHelper.setScrollElevationDependency(requireView().findViewById<RecyclerView>(ResourceIds.junk_files_rv),
            requireView().findViewById<BigToolbarView>(ResourceIds.junk_files_big_toolbar))
        requireView().findViewById<RecyclerView>(ResourceIds.junk_files_rv).adapter = adapter

        requireView().findViewById<Button>(ResourceIds.junk_files_bt_clean).setOnClickListener {
            // Each tap starts its own cleanClicked in the view model's scope, and the click
            // handler returns at once.
            viewModel.launch { viewModel.cleanClicked() }
        }

        // Being lateinit, this must be assigned before the itemsState observer handles its first
        // ErrorEvent, ClearEvent or CountEvent, since each of those calls show or hide on it.
        recyclerViewButtonVisibilityHelper = RecyclerViewButtonVisibilityHelper(
            requireContext(),
            requireView().findViewById<RecyclerView>(ResourceIds.junk_files_rv),
            requireView().findViewById<Button>(ResourceIds.junk_files_bt_clean), 0, 8
        )
    }

    override fun setupViews() {
        viewModel.itemsState.observe(this) { itemsState ->
            val toolbar =
                requireView().findViewById<BigToolbarView>(ResourceIds.junk_files_big_toolbar)
            // ErrorEvent stops the logo animation and ClearEvent starts the toolbar animations;
            // both then fall through to hide. Any other state is ignored.
            when (itemsState) {
                is ErrorEvent -> toolbar.logoView.clearAnimation()
                is ClearEvent -> toolbar.startAnimations()
                is CountEvent -> {
                    // The scan counts as finished once no row is PROGRESS. For example, two rows
                    // with one in PROGRESS keep the logo animating and leave the button as it was,
                    // and an empty list counts as finished and shows the button.
                    val isInProgress =
                        itemsState.data.firstOrNull { it.state == JunkScanState.PROGRESS } != null
                    if (!isInProgress) {
                        toolbar.logoView.clearAnimation()
                        recyclerViewButtonVisibilityHelper.show(null)
                    }
                    // The whole list is swapped in and redrawn on every CountEvent, progress
                    // updates included.
                    adapter.items = itemsState.data
                    adapter.notifyDataSetChanged()
                    // Returning here skips hide(), so the button is hidden only on ErrorEvent
                    // and ClearEvent.
                    return@observe
                }
                else -> return@observe
            }
            recyclerViewButtonVisibilityHelper.hide()
        }

        viewModel.junkFilesSize.observe(this) { totalSizeBytes ->
            updateSizeTitle(totalSizeBytes)
        }

        // Only true runs the permission check; false or null navigates back.
        viewModel.loading.observe(this) { result ->
            if (result == true) {
                checkStoragePermission()
            } else {
                (requireActivity() as MainActivity).navigator.navigateBack()
            }
        }
    }

    private fun onActionClick(action: ScanAction) {
        ItemClickHandler(this).invoke(action)
    }

    /**
     * Leaving the screen pops back through MainActivity's navigator, so the host activity must be
     * MainActivity or the cast throws.
     */
    override fun hide() {
        (requireActivity() as MainActivity).navigator.navigateBack()
    }

    /**
     * Puts the number in the title, with its decimals at half size, and the unit in the subtitle.
     * runCatching swallows any failure, such as requireView after the view is gone, and the old
     * text stays.
     */
    private fun updateSizeTitle(totalSizeBytes: Long) {
        runCatching {
            val sizeWithSuffix = Formatter.formatShortFileSize(context, totalSizeBytes)
            // Expects a space between number and unit; if the split gives a single piece, the else
            // branch puts the whole string in the title.
            val sizeParts = sizeWithSuffix.split(" ")

            if (sizeParts.size >= 2) {
                val size = sizeParts[0].replace(',', '.').toFloatOrNull()
                val suffixText = sizeParts[1]
                // A number that cannot be parsed leaves both title and subtitle unchanged.
                if (size == null) return@runCatching

                // Float.toString always yields a dot here, so numberParts[1] exists. For example,
                // "12 MB" gives 12.0, which shows as "12" + ".0", and "1.5 GB" gives "1" + ".5". A
                // comma decimal such as "1,5" is read as 1.5.
                val numberParts = size.toString().split(Regex("\\.")).toTypedArray()
                val intPart = numberParts[0]
                val decPart = numberParts[1]

                // For "1.5" the half-size span runs from index 1 to 3, so both the dot and "5"
                // shrink while "1" keeps full size.
                val span =
                    SpannableStringBuilder()
                        .append(intPart)
                        .append(".")
                        .append(decPart)

                // Decimal part is shown at half size
                span.setSpan(
                    RelativeSizeSpan(0.5f),
                    intPart.length,
                    intPart.length + 1 + decPart.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                requireView().findViewById<TextView>(ResourceIds.junk_files_tv_toolbar_title).text =
                    SpannableString.valueOf(span)
                requireView().findViewById<TextView>(ResourceIds.junk_files_tv_toolbar_subtitle).text = suffixText
            } else {
                // The subtitle keeps whatever it held before in this branch.
                requireView().findViewById<TextView>(ResourceIds.junk_files_tv_toolbar_title).text = sizeWithSuffix
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A grant needs no request; scanning starts through initialize.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.initialize()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // If the state is not yet RESUMED, the request is deferred through
            // pendingPermissionRequest, and the check at the end of this same call runs it.
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                viewModel.requestStoragePermission()
            } else {
                pendingPermissionRequest = true
            }
        } else if (!viewModel.started) {
            // Request code 1 is matched in onRequestPermissionsResult. While its explanation is
            // open, a resume asks nothing, so a refusal that comes back at once is not asked again.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }

        if (pendingPermissionRequest) {
            // Cleared before the request, so one setting of the flag yields exactly one request.
            pendingPermissionRequest = false
            viewModel.requestStoragePermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing title gives 0, which matches neither group in updateUnselectedPositions,
            // and a missing list counts as no rows unchecked.
            val titleRes = data.getIntExtra("ARG_TITLE_RES", 0)
            val unselectedPositions =
                data.getIntegerArrayListExtra("ARG_UNSELECTED_POSITIONS")
                    ?: arrayListOf()
            // Runs in the view model's scope; the rows are cleared, then recomputed on IO with the
            // new positions.
            viewModel.launch { viewModel.updateUnselectedPositions(titleRes, unselectedPositions) }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // An empty grantResults, as when the request is interrupted, is treated as a
                // refusal.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.initialize()
                } else {
                    // The explanation is not shown again while it is open; its answer clears the
                    // flag.
                    if (!viewModel.started) {
                        viewModel.started = true
                        (viewModel.router as AppNavigator).showPermissionExplanationById(
                            R.string.explanation_write_external_storage_junk_files,
                            DispatchLambda(7, viewModel),
                            DispatchLambda(8, viewModel))
                    }
                }
            }
        }
    }


    /**
     * Used when loading turns true. A grant starts scanning. A refusal for which a rationale is
     * due sends the user to app settings. Otherwise the system dialog is asked again with code 1.
     */
    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.initialize()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            (viewModel.router as AppNavigator).openAppSettings()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the fragment is still attached.
        appFetcherLazy.value.release()
        super.onDestroy()
    }

    /**
     * Required by CleanerNavigationCallback; showing needs no work on this screen.
     */
    override fun show() {
    }

    override fun clearBindings() {
    }
}
