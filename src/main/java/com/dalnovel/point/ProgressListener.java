package com.dalnovel.point;

/**
 * Called repeatedly; done is true only on the last call.
 */
public interface ProgressListener {
    // bytesRead: bytebuffer已经读取的字节数 contentLength:总共要读取的字节数 done:是否读取完成
    void onProgress(long bytesRead, long contentLength, boolean done);
}
