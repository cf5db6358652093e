/*
 * Plain holder of client options; package-private, so only code in this package reads and sets its
 * fields.
 */
package com.dalnovel.point;

/**
 * The settings a ClientConfig carries: server base URL, flush timeout, batch size, and the cache
 * and debug switches.
 */
abstract class BaseRequestOptions {
    String baseUrl;
    int timeoutMs;
    int batchSize;
    boolean cacheEnabled;
    boolean debugEnabled;
}
