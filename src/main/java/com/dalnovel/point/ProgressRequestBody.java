/*
 * Wraps an OkHttp RequestBody so that uploading it reports progress. writeTo places a counting
 * sink beneath an Okio buffer, and each chunk the buffer passes down updates the listener. Length
 * and content type come from the wrapped body.
 */
package com.dalnovel.point;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 主要的内容还是定义一个实现了RequestBody接口的类，其构造传入原始的RequestBody和ProgressListener，
 * 在重写的方法中实现对进度的处理，以获取进度
 */
public class ProgressRequestBody extends RequestBody {
    private RequestBody requestBody;
    private ProgressListener listener;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public ProgressRequestBody(File file, ProgressListener listener) {
        // Wraps the file in a body whose content type is multipart/form-data.
        this(RequestBody.create(MultipartBody.FORM, file), listener);
    }

    /**
     * 包装sink，统计已写入的字节数
     */
    private Sink countingSink(Sink fileSink) {
        return new ForwardingSink(fileSink) {
            long bytesWritten = 0L;
            long totalBytes = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded first, so each callback covers only data already handed to
                // the underlying sink; a 1000-byte body emitted as 400 then 600 reports (400,
                // 1000, false), then (1000, 1000, true).
                super.write(source, byteCount);
                // 首次写入时获取总字节数
                if (totalBytes == 0L) {
                    // OkHttp reports an unknown length as -1; that value stays in totalBytes, so
                    // the done flag stays false.
                    totalBytes = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                if (listener != null) {
                    //是否完成也可以体现在这里
                    listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
            }
        };
    }

    /**
     * 返回总字节大小
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 返回内容类型
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo wraps the sink it is given, so a body written again (a retry, an
        // interceptor) goes to the new sink and its count starts from zero.
        //包装完成的BufferedSink
        bufferedSink = Okio.buffer(countingSink(sink));
        //写入
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }
}
