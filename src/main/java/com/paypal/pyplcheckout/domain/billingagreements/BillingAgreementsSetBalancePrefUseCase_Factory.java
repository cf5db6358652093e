/*
 * Provider for the balance-preference use case. get pulls a repository from the injected provider
 * and hands it to newInstance, which calls the @Inject constructor. create and the constructor
 * only store the provider, so no repository is requested before get, and each get builds a new use
 * case.
 */
package com.paypal.pyplcheckout.domain.billingagreements;

import com.paypal.pyplcheckout.data.repositories.BillingAgreementsRepository;

import javax.inject.Provider;

public final class BillingAgreementsSetBalancePrefUseCase_Factory implements Provider<BillingAgreementsSetBalancePrefUseCase> {
  private final Provider<BillingAgreementsRepository> repositoryProvider;

  public BillingAgreementsSetBalancePrefUseCase_Factory(
      Provider<BillingAgreementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingAgreementsSetBalancePrefUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static BillingAgreementsSetBalancePrefUseCase_Factory create(
      Provider<BillingAgreementsRepository> repositoryProvider) {
    return new BillingAgreementsSetBalancePrefUseCase_Factory(repositoryProvider);
  }

  public static BillingAgreementsSetBalancePrefUseCase newInstance(
      BillingAgreementsRepository repository) {
    return new BillingAgreementsSetBalancePrefUseCase(repository);
  }
}
