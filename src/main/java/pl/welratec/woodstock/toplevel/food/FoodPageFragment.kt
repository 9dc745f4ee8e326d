/*
 * Shows the food page: a seller list under a header that holds a poster carousel, colored from an
 * injected UiConfig. onViewCreated injects dependencies, builds the adapter and header, and routes
 * poster and seller taps to the presenter. It attaches the presenter last, so callbacks such as
 * showFood find postersView and the adapter already set. The presenter answers through
 * FoodContract.View: showFood fills posters and sellers, showError shows a snackbar, and
 * openSeller and openReference navigate to other fragments.
 */
package pl.welratec.woodstock.toplevel.food

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.android.synthetic.main.fragment_food.food_list as foodList
import kotlinx.android.synthetic.main.fragment_food.food_navigation_header as navigationHeader
import pl.welratec.brave.R
import pl.welratec.woodstock.core.BaseFragment
import pl.welratec.woodstock.core.helpers.FragmentNavigator
import pl.welratec.woodstock.core.view.PostersView
import pl.welratec.woodstock.core.view.DimensionsKt.dpToPx
import pl.welratec.woodstock.model.HomeContent
import pl.welratec.woodstock.model.UiConfig
import pl.welratec.woodstock.di.ComponentLocator
import pl.welratec.woodstock.toplevel.food.detail.FoodDetailsFragment
import pl.welratec.woodstock.toplevel.home.model.Tile
import pl.welratec.woodstock.toplevel.home.view.adapter.PosterAdapter
import javax.inject.Inject

class FoodPageFragment : BaseFragment(), FoodContract.View {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_food
    }

    /**
     * A new adapter is created in each onViewCreated, and calls go through ?. so a callback that
     * comes before then does nothing.
     */
    private var foodAdapter: FoodAdapter? = null
    /**
     * lateinit: reading it before onViewCreated assigns it throws.
     */
    lateinit var postersView: PostersView
    lateinit var foodPresenter: FoodPresenter

    /**
     * Filled by component.inject in onViewCreated; any earlier read throws.
     */
    @Inject
    lateinit var uiConfig: UiConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created in onCreate; each view attaches it in onViewCreated and
        // detaches it in onDestroyView, so a view recreated from the back stack loads again.
        foodPresenter = FoodFactory.create()
    }

    override fun onDestroyView() {
        // Detached before super, so the presenter stops calling into views that are about to be
        // destroyed.
        foodPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = ComponentLocator.getComponent(requireActivity())
        component.inject(this)

        view.setBackgroundColor(uiConfig.backgroundColor)

        foodList.setLayoutManager(LinearLayoutManager(null))

        foodAdapter = FoodAdapter(uiConfig)
        // foodList is passed as parent only for layout params; the adapter shows the header as row
        // 0.
        val header = LayoutInflater.from(requireContext()).inflate(R.layout.item_food_list_header, foodList, false)
        foodAdapter?.setHeader(header)
        val headerLabel = header.findViewById<TextView>(R.id.item_food_list_header_label)
        headerLabel.setTextColor(uiConfig.headerTextColor)


        // The carousel sits inside the list header, so it scrolls away together with the sellers.
        postersView = header.findViewById<PostersView>(R.id.item_food_list_header_posters)
        postersView.posterSwitchTime = 9000L
        postersView.setOnPosterClickListener(object : PosterAdapter.PosterClickListener {
            override fun onPosterClick(poster: Tile) {
                // Poster taps are handed to the presenter rather than handled here.
                foodPresenter.openPoster(poster)
            }
        })
        postersView.setColors(uiConfig)

        // 10 dp is converted to pixels for the current display before it is used as bottom
        // spacing.
        foodList.addItemDecoration(FoodItemDecoration(bottom = dpToPx(this, 10f)))

        // The cast expects foodList to sit in a FrameLayout; the params are assigned back so the
        // cleared top margin takes effect.
        val lp = foodList.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = 0
        foodList.layoutParams = lp

        foodList.setAdapter(foodAdapter)
        // The adapter reads the listener only when a row is tapped, so setting it after setAdapter
        // still catches every click.
        foodAdapter?.itemClickListener = { foodPresenter.openSeller(it) }

        navigationHeader.visibility = View.GONE
        foodPresenter.attachView(this)
    }

    override fun openReference(referenceType: String, referenceId: String) {
        // A null result from createFragment means no navigation happens.
        val fragment = FragmentNavigator.createFragment(referenceType, referenceId)
        fragment?.let { navigateTo(fragment) }
    }

    override fun openSeller(seller: HomeContent.Seller) {
        navigateTo(FoodDetailsFragment.newInstanceForSeller(seller))
    }

    override fun showFood(foodPresentation: HomeContent) {
        postersView.setColors(uiConfig)
        // An empty poster list hides the carousel instead of showing an empty one.
        if (!foodPresentation.posters.isEmpty()) {
            postersView.setPosters(foodPresentation.posters)
            postersView.visibility = View.VISIBLE
        } else {
            postersView.visibility = View.GONE
        }
        foodAdapter?.setItems(foodPresentation.sellers)
    }

    override fun showError() {
        // view is null once the view is destroyed, and then no snackbar is shown.
        view?.let { Snackbar.make(it, R.string.data_load_error, Snackbar.LENGTH_SHORT).show() }
    }

}
