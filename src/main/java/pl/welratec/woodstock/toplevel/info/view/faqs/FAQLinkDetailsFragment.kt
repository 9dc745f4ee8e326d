/*
 * Loads a FAQ link page in a WebView. newInstance stores the entry id under "ID". onViewCreated
 * injects the colours, styles the header, sets up the WebView and creates a presenter that loads
 * the entry. The presenter answers with the page url through onOpen, onRead and onDetails; the
 * first two load it in place, and the last hands it to another app.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import javax.inject.Inject
import pl.welratec.brave.R
import pl.welratec.navigation.NavigationHeaderView
import pl.welratec.woodstock.core.BaseFragment
import pl.welratec.woodstock.di.ComponentLocator
import pl.welratec.woodstock.model.UiConfig
import pl.welratec.woodstock.toplevel.info.detail.PresenterFactory
import pl.welratec.woodstock.toplevel.info.view.FaqContract

/**
 * Shows the page that a FAQ link entry points to, inside the app.
 */
class FAQLinkDetailsFragment : BaseFragment(), FaqContract.View {
    companion object {
        fun newInstance(id: String): BaseFragment {
            return FAQLinkDetailsFragment().apply {
                arguments = Bundle().apply {
                    // onViewCreated reads back this same "ID" key; without it no presenter is
                    // created and the page stays empty.
                    putString("ID", id)
                }
            }
        }
    }

    @Inject lateinit var uiConfig: UiConfig

    private var presenter: FaqContract.Presenter? = null

    override fun getLayoutResId(): Int = R.layout.faq_link_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because the lateinit uiConfig throws if it is read before it
        // is set.
        ComponentLocator.getComponent(requireActivity()).inject(this)

        view.findViewById<NavigationHeaderView>(R.id.faq_link_navigation_header).apply {
            applyColors(uiConfig.accentColor, uiConfig.cardBackgroundColor)
            setTitle(R.string.article)
            setBackButtonVisible(true)
            setOnBackClickListener { onBackRequested() }
        }
        webView().settings.javaScriptEnabled = true
        // Pages and their links load inside this view; the progress shows until the first page is
        // loaded.
        webView().webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs for every finished page; the safe calls skip the update when the fragment's
                // view is already gone.
                this@FAQLinkDetailsFragment.view?.findViewById<ProgressBar>(R.id.faq_link_progress)?.visibility = View.GONE
            }
        }

        arguments?.getString("ID")?.let {
            presenter = PresenterFactory.createFaqDetailPresenter(this).apply { loadFaq(it) }
        }
    }

    /**
     * view!! makes this valid only between view creation and destruction; a call outside that
     * window throws.
     */
    private fun webView(): WebView = view!!.findViewById(R.id.faq_link_web_view)

    override fun onOpen(url: String?) {
        url?.let { webView().loadUrl(it) }
    }

    override fun onRead(url: String?) {
        // onOpen and onRead both load the page in place; a null url is ignored.
        url?.let { webView().loadUrl(it) }
    }

    /**
     * Opens the page outside the app, in the browser.
     */
    override fun onDetails(url: String?) {
        // ACTION_VIEW lets the system pick an app for the url.
        url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onDestroyView() {
        // The presenter is null when no id was given, hence the safe call.
        presenter?.stop()
        presenter = null
        super.onDestroyView()
    }
}
