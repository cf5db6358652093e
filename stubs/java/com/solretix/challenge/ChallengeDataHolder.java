// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * What the cardholder entered on a challenge screen, kept as wipeable char arrays: the text or OTP entry,
 * the selected options, the HTML form data, the out-of-band continue entry, the whitelisting info
 * text and whether a data entry was required.
 */
public class ChallengeDataHolder {

    public char[] challengeDataEntry;
    public char[] challengeDataEntryList;
    public char[] challengeHtmlDataEntry;
    public char[] challengeInfoEntry;
    public boolean dataEntryFlag;
    private char[] infoText;

    public ChallengeDataHolder(char[] infoText) {
        this.infoText = infoText;
    }

    public char[] challengeInfoText() {
        return infoText;
    }
}
