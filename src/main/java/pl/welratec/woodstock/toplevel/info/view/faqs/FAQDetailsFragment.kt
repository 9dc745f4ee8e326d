/*
 * Shows one FAQ entry: a header image with parallax scrolling, its name, an accent-tinted icon and
 * an HTML description rendered in a WebView against the app's assets. The entry comes either as a
 * FaqItem argument, displayed at once, or as an id given to a lookup presenter, which answers
 * through showFaq; both paths run the same four loaders in the same order. onViewCreated injects
 * uiConfig, which onActivityCreated then uses to colour the views before loading anything.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs

import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.CardView
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.github.ksoichiro.android.observablescrollview.ScrollUtils
import javax.inject.Inject
import pl.welratec.brave.R
import pl.welratec.navigation.NavigationHeaderView
import pl.welratec.woodstock.App
import pl.welratec.brave.R.id as ViewIds
import pl.welratec.woodstock.core.BaseFragment
import pl.welratec.woodstock.core.util.ResourceUtils
import pl.welratec.woodstock.di.ComponentLocator
import pl.welratec.woodstock.model.UiConfig
import pl.welratec.woodstock.toplevel.info.PageContract
import pl.welratec.woodstock.toplevel.info.model.FaqItem
import pl.welratec.woodstock.toplevel.info.detail.PresenterFactory

/**
 * This fragment displays information about FAQ offered by the app.
 */
class FAQDetailsFragment : BaseFragment(), NestedScrollView.OnScrollChangeListener, PageContract.Listener {
    companion object {
        /**
         * The keys "ID" and "FAQ" must match those onActivityCreated checks; this factory returns
         * the base type.
         */
        fun newInstance(id: String): BaseFragment {
            return FAQDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("ID", id)
                }
            }
        }

        @JvmStatic
        fun newInstanceForPresentation(faqPresentation: FaqItem): FAQDetailsFragment {
            return FAQDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("FAQ", faqPresentation)
                }
            }
        }
    }

    @BindView(ViewIds.body) lateinit var body: CardView
    @BindView(ViewIds.container) lateinit var container: View
    @BindView(ViewIds.navigationHeaderView) lateinit var navigationHeaderView: NavigationHeaderView
    @BindView(ViewIds.scrollView) lateinit var scrollView: NestedScrollView
    @BindView(ViewIds.image) lateinit var image: ImageView
    @BindView(ViewIds.faqName) lateinit var faqName: TextView
    @BindView(ViewIds.faqIcon) lateinit var faqIcon: ImageView
    @BindView(ViewIds.faqDescription) lateinit var faqDescription: WebView
    @BindView(ViewIds.imageContainer) lateinit var imageContainer: View
    @Inject lateinit var uiConfig: UiConfig

    /**
     * Stays null when a FaqItem was passed in, hence the safe calls on it.
     */
    private var presenter: PageContract.Callback? = null

    /**
     * Pixel width requested for the header image; it is set before any loadImage call.
     */
    private var imageWidth: Int = 0
    /**
     * Every loader reads this, so it must be set before they run; loadImage and loadDescription
     * throw if it is null.
     */
    private var faqPresentation: FaqItem? = null

    override fun getLayoutResId(): Int {
        return R.layout.faq_details
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Measured first, because the FaqItem path below calls loadImage right away.
        imageWidth = ResourceUtils.getHeaderImageWidth(requireContext())

        applyUiConfig()
        setupWebViewClient()

        arguments?.let {
            // A full FaqItem is shown directly without a presenter; an id alone goes through the
            // presenter, which later calls showFaq. With neither key nothing is shown.
            if (it.containsKey("FAQ")) {
                faqPresentation = it.getParcelable("FAQ")
                loadImage()
                showName()
                loadIcon()
                loadDescription()
            } else if (it.containsKey("ID")) {
                val id = it.getString("ID")
                presenter = PresenterFactory.createFaqLookupPresenter(this)
                presenter?.loadFaq(id)
            }
        }
    }

    class FAQWebViewClient : WebViewClient() {
        // Links into the app's assets are not loaded by the WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Any other URL returns false, so the WebView loads it itself.
            return url.contains("file:///android_asset")
        }
    }

    private fun setupWebViewClient() {
        faqDescription.webViewClient = FAQWebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uiConfig is injected here because onActivityCreated runs afterwards and reads it in
        // applyUiConfig.
        ComponentLocator.getComponent(requireActivity()).inject(this)

        // Events
        scrollView.setOnScrollChangeListener(this)
        navigationHeaderView.setOnBackClickListener { onBackRequested() }
    }

    private fun applyUiConfig() {
        container.setBackgroundColor(uiConfig.backgroundColor)
        body.setCardBackgroundColor(uiConfig.cardBackgroundColor)
        faqName.setTextColor(uiConfig.mainTextColor)
        faqDescription.setBackgroundColor(uiConfig.cardBackgroundColor)
        navigationHeaderView.applyColors(uiConfig.accentColor, uiConfig.cardBackgroundColor)
        navigationHeaderView.setTitle(R.string.article)
        navigationHeaderView.setBackButtonVisible(true)

        val params = imageContainer.layoutParams as FrameLayout.LayoutParams
        // Adds the header height to the margin from the layout so the image starts below the
        // navigation header, e.g. a layout margin of 0 and a 56px header give 56px.
        params.topMargin += resources.getDimensionPixelSize(R.dimen.navigation_header_height_without_tabs)
        imageContainer.layoutParams = params
    }

    private fun loadImage() {
        val url = App.cloudinary.buildResizedUrl(faqPresentation!!.image, imageWidth)
        // A null or empty URL shows the placeholder drawable; otherwise Glide shows a highlight
        // colour while loading and centre-crops the result.
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url)
                    .placeholder(R.color.colorControlHighlight)
                    .transform(CenterCrop(context))
                    .into(image)
        } else {
            image.setImageResource(R.drawable.placeholder)
        }
    }

    private fun showName() {
        faqName.text = faqPresentation?.name
    }

    private fun loadIcon() {
        val url = App.cloudinary.buildUrl(faqPresentation?.icon)
        Glide.with(this).load(url).into(faqIcon)
        // The tint applies to whatever Glide puts in the view, so the loaded icon takes the accent
        // colour.
        faqIcon.setColorFilter(uiConfig.accentColor)
    }

    private fun loadDescription() {
        val description = faqPresentation!!.description
        // The relative stylesheet path resolves against the asset base URL passed below.
        // toHexString gives ARGB digits and takeLast(6) drops the alpha, e.g. 0xFF336699 gives
        // "ff336699" and then "336699". The description is inserted as raw HTML.
        val data = """
            <link rel="stylesheet" type="text/css" href="style.css" />
            <style>body { color: #${Integer.toHexString(uiConfig.mainTextColor)
                .takeLast(6)}; }</style>
            <body>
            $description
            </body>
            """.trimIndent()
        val mimeType = "text/html"
        faqDescription.loadDataWithBaseURL("file:///android_asset/",
                data, mimeType, "utf-8", null)
    }

    override fun showFaq(faqPresentation: FaqItem) {
        // Called by the presenter on the id path; it stores the item and runs the same loaders as
        // the FaqItem path.
        this.faqPresentation = faqPresentation
        loadImage()
        showName()
        loadIcon()
        loadDescription()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Parallax: the image moves at half the scroll speed, at most by its own height
        val height = -imageContainer.height
        imageContainer.translationY = ScrollUtils.getFloat(
                (-scrollY / 2).toFloat(), height.toFloat(), 0f)
    }

    override fun onDestroyView() {
        // Safe call because only the id path creates a presenter.
        presenter?.stop()
        super.onDestroyView()
    }
}
