/*
 * Provider that builds an OfferRepository by calling OffersModule.providesOfferRepository with a
 * DAO taken from its provider on each get. The static helper turns a null return into a
 * NullPointerException with a fixed message. The factory itself caches nothing.
 */
package com.paypal.pyplcheckout.di;

import com.paypal.pyplcheckout.data.daos.fundingoptions.FundingOptionsDao;
import com.paypal.pyplcheckout.data.repositories.OfferRepository;

import java.util.Objects;
import javax.inject.Provider;

public final class OffersModule_ProvidesOfferRepositoryFactory implements Provider<OfferRepository> {

	private final OffersModule module;

	private final Provider<FundingOptionsDao> fundingOptionsDaoProvider;

	public OffersModule_ProvidesOfferRepositoryFactory(OffersModule module,
			Provider<FundingOptionsDao> fundingOptionsDaoProvider) {
		this.module = module;
		this.fundingOptionsDaoProvider = fundingOptionsDaoProvider;
	}

	/**
	 * Only stores the module and provider; nothing is resolved until get is called.
	 */
	public static OffersModule_ProvidesOfferRepositoryFactory create(OffersModule module,
			Provider<FundingOptionsDao> fundingOptionsDaoProvider) {
		return new OffersModule_ProvidesOfferRepositoryFactory(module, fundingOptionsDaoProvider);
	}

	public static OfferRepository providesOfferRepository(OffersModule instance,
			FundingOptionsDao fundingOptionsDao) {
		return Objects.requireNonNull(
				instance.providesOfferRepository(fundingOptionsDao), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public OfferRepository get() {
		return providesOfferRepository(module, fundingOptionsDaoProvider.get());
	}
}
