/*
 * Shows one seller's food details in a tabbed pager whose pages come from a pager adapter. The
 * seller comes either as a Parcelable argument, shown at once, or as a reference id that the
 * presenter loads; the presenter then reports back through showSeller and setLoading. The
 * presenter is attached when the view is created and detached before it is destroyed.
 */
package pl.welratec.woodstock.toplevel.food.detail

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.FrameLayout
import javax.inject.Inject
import pl.welratec.brave.R
import pl.welratec.navigation.NavigationHeaderView
import pl.welratec.brave.R.id as ViewIds
import pl.welratec.woodstock.core.BaseFragment
import pl.welratec.woodstock.di.ComponentLocator
import pl.welratec.woodstock.model.HomeContent
import pl.welratec.woodstock.model.SectionsConfig
import pl.welratec.woodstock.model.UiConfig
import pl.welratec.woodstock.toplevel.food.FoodFactory

class FoodDetailsFragment : BaseFragment(), FoodDetailContract.View {

    companion object {
        /**
         * Only the id is stored, under "referenceId"; onViewCreated hands it to
         * presenter.loadSeller, so the seller is fetched rather than carried in the arguments.
         */
        fun newInstance(referenceId: String): FoodDetailsFragment {
            val fragment = FoodDetailsFragment()
            fragment.arguments = Bundle().apply {
                putString("referenceId", referenceId)
            }
            return fragment
        }

        fun newInstanceForSeller(seller: HomeContent.Seller): FoodDetailsFragment {
            val fragment = FoodDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("seller", seller)
            }
            return fragment
        }
    }

    @Inject
    lateinit var uiConfig: UiConfig
    @Inject
    lateinit var sectionsConfig: SectionsConfig

    /**
     * Built once per fragment instance, so it outlives a recreated view; attach and detach follow
     * the view's lifetime instead.
     */
    private val presenter = FoodFactory.factory.createDetailPresenter()

    override fun getLayoutResId(): Int = R.layout.fragment_food_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first, since setupHeader reads uiConfig and showSeller reads
        // sectionsConfig.
        ComponentLocator.getComponent(requireActivity()).inject(this)

        arguments?.let {
            val seller = it.getParcelable<HomeContent.Seller>("seller")
            presenter.attach(this)
            // A passed seller takes precedence over any reference id; if "referenceId" was never
            // stored either, getString yields null.
            if (seller != null) {
                setupHeader(seller)
                presenter.showSeller(seller)
            } else {
                presenter.loadSeller(it.getString("referenceId"))
            }
        }
    }

    override fun clearContent() {}

    override fun showSeller(seller: HomeContent.Seller) {
        // Each call replaces the pager's adapter; the !! throws if the view is already gone.
        view!!.findViewById<ViewPager>(ViewIds.food_details_pager).adapter =
                FoodDetailPagerAdapter(childFragmentManager, seller, sectionsConfig)
    }

    override fun setLoading(loading: Boolean) {
        view!!.findViewById<FrameLayout>(ViewIds.food_details_progress_bar).visibility =
                if (loading) View.VISIBLE else View.GONE
    }

    private fun setupHeader(seller: HomeContent.Seller) {
        view!!.findViewById<NavigationHeaderView>(ViewIds.food_details_navigation_header).apply {
            applyColors(uiConfig.accentColor, uiConfig.cardBackgroundColor)
            setupWithViewPager(this@FoodDetailsFragment.view!!.findViewById<ViewPager>(ViewIds.food_details_pager))
            setTitle(seller.name)
            setOnBackClickListener { onBackRequested() }
            setBackButtonVisible(true)
        }
    }

    override fun onDestroyView() {
        // Detach runs before super, while the view still exists.
        presenter.detach()
        super.onDestroyView()
    }
}
