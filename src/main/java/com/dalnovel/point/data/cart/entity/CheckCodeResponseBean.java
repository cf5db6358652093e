package com.dalnovel.point.data.cart.entity;

/**
 * Plain holder for two COD flags, built only through its two-argument constructor; it is not
 * Parcelable, so it cannot be put in a Bundle as is.
 */
public class CheckCodeResponseBean {
    /** The Auto cod audit. */
    private boolean autoCodAudit;

    /**
     * Returns whatever status was set or passed to the constructor; the int codes carry no meaning
     * in this class itself.
     */
    public int getCodIssueStatus() {
        return codIssueStatus;
    }

    /**
     * Sets cod issue status.
     *
     * @param codIssueStatus the cod issue status
     */
    public void setCodIssueStatus(int codIssueStatus) {
        this.codIssueStatus = codIssueStatus;
    }

    /** The Cod issue status. */
    private int codIssueStatus;

    /**
     * Instantiates a new Check code response bean.
     *
     * @param autoCodAudit   the auto cod audit
     * @param codIssueStatus the cod issue status
     */
    public CheckCodeResponseBean(boolean autoCodAudit, int codIssueStatus) {
        this.autoCodAudit = autoCodAudit;
        this.codIssueStatus = codIssueStatus;
    }

    /**
     * Is auto cod audit boolean.
     *
     * @return the boolean
     */
    public boolean isAutoCodAudit() {
        return autoCodAudit;
    }

    /**
     * Sets auto cod audit.
     *
     * @param autoCodAudit the auto cod audit
     */
    public void setAutoCodAudit(boolean autoCodAudit) {
        this.autoCodAudit = autoCodAudit;
    }


}
