// Stand-in (stubs): part of the PayPal native checkout SDK (com.paypal.checkout:android-sdk), which is not in the build.
package com.paypal.pyplcheckout.data.repositories;

import com.paypal.pyplcheckout.data.daos.fundingoptions.FundingOptionsDao;

/**
 * Offers of the checkout, read from the funding options store.
 */
public class OfferRepository {

    private final FundingOptionsDao fundingOptionsDao;

    public OfferRepository(FundingOptionsDao fundingOptionsDao) {
        this.fundingOptionsDao = fundingOptionsDao;
    }
}
