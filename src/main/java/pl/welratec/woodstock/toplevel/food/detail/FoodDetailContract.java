package pl.welratec.woodstock.toplevel.food.detail;

import pl.welratec.woodstock.model.HomeContent;

/**
 * Contract between the seller details screen and FoodDetailPresenter.
 */
public interface FoodDetailContract {

    interface View {
        /**
         * Called with the seller that has the requested id.
         */
        void showSeller(HomeContent.Seller seller);

        void setLoading(boolean loading);

        /**
         * No seller could be shown (none with the requested id, or the load failed).
         */
        void clearContent();
    }
}
