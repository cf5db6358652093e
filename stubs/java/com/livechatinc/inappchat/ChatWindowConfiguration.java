// Stand-in (stubs): com.livechatinc.inappchat.ChatWindowConfiguration of the LiveChat chat-window SDK, which no registry serves.
package com.livechatinc.inappchat;

import java.util.HashMap;

/**
 * Which LiveChat licence and group the chat window opens, and who the visitor is.
 */
public class ChatWindowConfiguration {

    final String licenceNumber;
    final String groupId;
    final String visitorName;
    final String visitorEmail;
    final HashMap<String, String> customVariables;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
            HashMap<String, String> customVariables) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customVariables = customVariables;
    }
}
