// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * The completion event of a challenge: the SDK transaction id and the transaction status (Y or N).
 */
public class ChallengeOutcome {

    public final String sdkTransId;
    public final String transStatus;

    public ChallengeOutcome(String sdkTransId, String transStatus) {
        this.sdkTransId = sdkTransId;
        this.transStatus = transStatus;
    }
}
