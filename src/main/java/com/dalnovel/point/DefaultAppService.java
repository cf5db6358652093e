package com.dalnovel.point;

/**
 * The AppService ServiceLocator holds.
 */
public class DefaultAppService implements AppService {
}
