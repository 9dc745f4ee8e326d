// Stand-in for Kotlin Android Extensions' synthetic views (not served): the views of layout
// fragment_food, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_food

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import pl.welratec.brave.R
import pl.welratec.navigation.NavigationHeaderView

val Fragment.food_list: RecyclerView
    get() = view!!.findViewById(R.id.food_list)

val Fragment.food_navigation_header: NavigationHeaderView
    get() = view!!.findViewById(R.id.food_navigation_header)
