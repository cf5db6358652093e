package com.paypal.pyplcheckout.di;

import com.dalnovel.point.Factory;
import com.dalnovel.point.Preconditions;
import com.paypal.pyplcheckout.data.daos.fundingoptions.FundingOptionsDao;
import com.paypal.pyplcheckout.data.repositories.OfferRepository;

import javax.inject.Provider;

/**
 * Dagger factory: each get() takes a DAO from its provider and calls the module method.
 */
public final class OffersModule_ProvidesOfferRepositoryFactory implements Factory<OfferRepository> {

	private final OffersModule module;

	private final Provider<FundingOptionsDao> fundingOptionsDaoProvider;

	public OffersModule_ProvidesOfferRepositoryFactory(OffersModule module,
			Provider<FundingOptionsDao> fundingOptionsDaoProvider) {
		this.module = module;
		this.fundingOptionsDaoProvider = fundingOptionsDaoProvider;
	}

	public static OffersModule_ProvidesOfferRepositoryFactory create(OffersModule module,
			Provider<FundingOptionsDao> fundingOptionsDaoProvider) {
		return new OffersModule_ProvidesOfferRepositoryFactory(module, fundingOptionsDaoProvider);
	}

	public static OfferRepository providesOfferRepository(OffersModule instance,
			FundingOptionsDao fundingOptionsDao) {
		// A null repository from the module fails here instead of reaching injection sites.
		return Preconditions.checkNotNull(
				instance.providesOfferRepository(fundingOptionsDao));
	}

	@Override
	public OfferRepository get() {
		return providesOfferRepository(module, fundingOptionsDaoProvider.get());
	}
}
