/*
 * Carries the reply's status flag. As a boxed Boolean it stays null unless the reply sets it.
 */
package com.dalnovel.point.ui.others.task.bean;

/**
 * Server answer to a mission commit: whether the mission now counts as done.
 */
public class CommitTaskResponseBean {
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
