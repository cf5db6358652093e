/*
 * Injectable use case that sets the always-use-balance preference by forwarding the given boolean
 * to BillingAgreementsRepository. It holds no state beyond that repository.
 */
package com.paypal.pyplcheckout.domain.billingagreements;

import kotlin.jvm.internal.Intrinsics;
import com.paypal.pyplcheckout.data.repositories.BillingAgreementsRepository;

import javax.inject.Inject;

public final class BillingAgreementsSetBalancePrefUseCase {
    private final BillingAgreementsRepository repository;

    @Inject
    public BillingAgreementsSetBalancePrefUseCase(BillingAgreementsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * The flag is passed on unchanged; how it is stored is up to the repository.
     */
    public final void invoke(boolean alwaysUseBalance) {
        this.repository.setAlwaysUseBalancePreference(alwaysUseBalance);
    }
}
