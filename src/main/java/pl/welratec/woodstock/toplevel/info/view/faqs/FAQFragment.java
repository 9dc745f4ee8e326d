/*
 * Shows the FAQ entries in a grid. onViewCreated injects the colours, finds the grid and starts a
 * presenter from PresenterFactory. showInfos then puts the given items into a fresh FAQsAdapter. A
 * tap reaches onFaqClick, which hands the item to the presenter, and openLink or openFaq navigate
 * to the linked page or to the details screen.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.info.ItemContract;
import pl.welratec.woodstock.toplevel.info.detail.PresenterFactory;
import pl.welratec.woodstock.toplevel.info.model.FaqItem;
import pl.welratec.woodstock.toplevel.info.view.faqs.adapter.FAQsAdapter;

/**
 * FAQ page of the Info tab: a grid of the FAQ entries; a page entry opens its details, a link
 * entry opens its linked page.
 */
public class FAQFragment extends BaseFragment implements ItemContract.Listener, FAQsAdapter.OnFaqClickListener {

    UiConfig uiConfig;

    private GridView faqs;
    private ItemContract.Callback presenter;
    private FAQsAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.faq_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injected before the colours are read.
        ComponentLocator.getComponent(requireActivity()).inject(this);

        faqs = view.findViewById(R.id.faqs);
        faqs.setBackgroundColor(uiConfig.getBackgroundColor());

        // The grid is found first because showInfos writes to it, and a started presenter may call
        // back at once.
        presenter = PresenterFactory.createInfoPresenter(this);
        presenter.start();
    }

    @Override
    public void showInfos(List<FaqItem> items) {
        // Each call replaces the adapter and its list, so the grid shows the latest items given.
        adapter = new FAQsAdapter(LayoutInflater.from(getContext()), items, this, uiConfig);
        faqs.setAdapter(adapter);
    }

    @Override
    public void onFaqClick(FaqItem item) {
        presenter.openInfo(item);
    }

    @Override
    public void openLink(FaqItem item) {
        // Only the id travels; the link page loads the entry again through its own presenter.
        navigateTo(FAQLinkDetailsFragment.Companion.newInstance(item.getId()));
    }

    @Override
    public void openFaq(FaqItem item) {
        // The details screen receives the whole item.
        navigateTo(FAQDetailsFragment.newInstanceForPresentation(item));
    }

    /**
     * The presenter is stopped and the adapter's listener dropped while the views still exist.
     */
    @Override
    public void onDestroyView() {
        presenter.stop();
        presenter = null;
        if (adapter != null) {
            adapter.clearListener();
            adapter = null;
        }
        faqs.setAdapter(null);
        super.onDestroyView();
    }
}
