/*
 * Response wrapper exposing an int code and a FileBean payload through getters; both are set from
 * outside, so data stays null when absent.
 */
package com.dalnovel.point.data.account.entity;

import com.dalnovel.point.data.account.entity.FileBean;

/**
 * Answer of the picture upload: return code 10000 on success and the stored file.
 */
public class UploadFileResponse {
    private int returnCode;
    private FileBean data;

    public int getReturnCode() {
        return returnCode;
    }

    public FileBean getData() {
        return data;
    }
}
