/*
 * Read-only holder of two contact strings with getters only; no constructor or setter here assigns
 * them, so both stay null until filled from outside.
 */
package com.dalnovel.point.data.account.entity;

/**
 * Customer service contacts: the hotline number and e-mail address.
 */
public class CustomerServiceBean {
    private String hotLine;
    private String hotEmail;

    public String getHotLine() {
        return hotLine;
    }

    public String getHotEmail() {
        return hotEmail;
    }
}
