// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import java.io.Serializable;
import java.util.List;

/**
 * The challenge message fields the SDK checks (CRes fields as the ACS sends them; null when absent).
 */
public class ChallengeRequest implements Serializable {

    public String threeDSServerTransId;
    public String acsTransId;
    public String acsCounterAtoS;
    public String sdkTransId;
    public String messageVersion;
    public String challengeCompletion;
    public String transStatus;
    public String challengeType;
    public String challengeInfoText;
    public String submitAuthenticationLabel;
    public String oobContinueLabel;
    public String acsHtml;
    public List<String> challengeSelectInfo;
}
