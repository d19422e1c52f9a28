/*
 * Leaves a gap below each recycler view child as tall as the divider drawable's intrinsic height,
 * and paints that drawable into the gap. getItemOffsets reserves the space and onDraw fills it,
 * both using the same drawable. If the drawable resource is not found, neither the space nor the
 * line appears.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrinix.R

/** Draws a divider line below each item of a recycler view */
class DividerDecoration(context: Context, resId: Int) : RecyclerView.ItemDecoration() {

    private var divider = ContextCompat.getDrawable(context, resId)
    private var margin = context.resources.getDimension(R.dimen.default_margin).toInt()

    // Sets spaces for the dividers
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.a()

        // The rect is reset first so that a null divider leaves no bottom offset.
        outRect.set(0, 0, 0, 0)

        divider?.let {
            outRect.bottom = it
                .intrinsicHeight
        }
    }

    // Draws the dividers
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let {
            // The line is inset on both sides by the padding plus the default margin; for example,
            // width 1080, no padding and a margin of 16 give 16 to 1064.
            val left = parent.paddingLeft + margin
            val right = parent.width - parent.paddingRight - margin
            val childCount = parent.childCount

            (0 until childCount).forEach { i ->
                val child = parent.getChildAt(i)
                val params = child
                    .layoutParams as RecyclerView.LayoutParams
                // Starting below the child's bottom margin puts the line inside the offset
                // reserved by getItemOffsets.
                val top = child.bottom + params.bottomMargin
                val bottom = top + it.intrinsicHeight

                it.setBounds(left, top, right, bottom)
                it.draw(canvas)
            }
        }
    }
}
