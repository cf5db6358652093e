/*
 * Dependency-injection module that builds an OfferRepository from a FundingOptionsDao. The
 * @Singleton scope lets the component reuse one repository rather than build one per request.
 */
package com.paypal.pyplcheckout.di;

import kotlin.jvm.internal.Intrinsics;
import com.paypal.pyplcheckout.data.daos.fundingoptions.FundingOptionsDao;
import com.paypal.pyplcheckout.data.repositories.OfferRepository;

import javax.inject.Singleton;

public final class OffersModule {

    @Singleton
    public final OfferRepository providesOfferRepository(FundingOptionsDao fundingOptionsDao) {
        Intrinsics.checkNotNullParameter(fundingOptionsDao, "fundingOptionsDao");
        return new OfferRepository(fundingOptionsDao);
    }

}
