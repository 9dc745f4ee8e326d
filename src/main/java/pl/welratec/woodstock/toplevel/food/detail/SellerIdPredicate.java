/*
 * Matches a seller whose id equals the stored id. Objects.equals makes two null ids match and
 * makes a null id never match a non-null one.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import pl.welratec.woodstock.model.HomeContent;

final class SellerIdPredicate implements Predicate<HomeContent.Seller> {

    final String sellerId;

    SellerIdPredicate(String sellerId) {
        this.sellerId = sellerId;
    }
    @Override
    public final boolean test(HomeContent.Seller it) {
        return Objects.equals(it.getId(), this.sellerId);
    }
}
