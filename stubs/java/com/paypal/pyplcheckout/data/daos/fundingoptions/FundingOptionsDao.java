// Stand-in (stubs): part of the PayPal native checkout SDK (com.paypal.checkout:android-sdk), which is not in the build.
package com.paypal.pyplcheckout.data.daos.fundingoptions;

/**
 * The checkout's store of funding options (the offers repository reads through it).
 */
public interface FundingOptionsDao {
}
