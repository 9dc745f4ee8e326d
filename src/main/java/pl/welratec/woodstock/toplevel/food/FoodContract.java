package pl.welratec.woodstock.toplevel.food;

import pl.welratec.woodstock.model.HomeContent;

/**
 * Contract between the food page and FoodPresenter.
 */
public interface FoodContract {

    /**
     * Implemented by the food page; the presenter calls these to show data or an error and to
     * navigate.
     */
    interface View {
        /**
         * The posters and the sellers of the food page.
         */
        void showFood(HomeContent foodPresentation);

        void showError();

        void openSeller(HomeContent.Seller seller);

        /**
         * Opens what a poster refers to, e.g. ("seller", id) or ("entertainment", id).
         */
        void openReference(String referenceType, String referenceId);
    }
}
