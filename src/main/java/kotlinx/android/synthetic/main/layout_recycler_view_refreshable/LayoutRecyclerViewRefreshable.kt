/*
 * Extension properties that reach a Fragment's refreshable list views: the content wrapper, the
 * SmartRefreshLayout with its classic header and footer, the RecyclerView and the empty-state
 * text. Each read goes through requireView(), which throws IllegalStateException while the
 * fragment has no view. They can therefore be used only after onCreateView has returned a view and
 * before onDestroyView.
 */
package kotlinx.android.synthetic.main.layout_recycler_view_refreshable

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velrito.maroon.monkey.R

// Views of layout layout_recycler_view_refreshable, found by id in a Fragment's view (what the Kotlin Android Extensions plugin generated).

val Fragment.rl_content_wrap: RelativeLayout get() = requireView().findViewById(R.id.rl_content_wrap)
val Fragment.refresh_layout: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.refresh_layout_header: ClassicsHeader get() = requireView().findViewById(R.id.refresh_layout_header)
val Fragment.refresh_layout_footer: ClassicsFooter get() = requireView().findViewById(R.id.refresh_layout_footer)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.tv_empty: TextView get() = requireView().findViewById(R.id.tv_empty)
