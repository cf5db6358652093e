// Stand-in (stubs): part of the PayPal native checkout SDK (com.paypal.checkout:android-sdk), which is not in the build.
package com.paypal.pyplcheckout.data.repositories;

/**
 * The buyer's billing-agreement choices for this checkout, held for the session.
 */
public class BillingAgreementsRepository {

    private boolean alwaysUseBalance;

    public void setAlwaysUseBalancePreference(boolean alwaysUseBalance) {
        this.alwaysUseBalance = alwaysUseBalance;
    }
}
