/*
 * Holds one AppService, a DefaultAppService built when the class loads, and returns it from
 * getService.
 */
package com.dalnovel.point;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    private static AppService service = new DefaultAppService();

    private ServiceLocator() {
    }

    public static final AppService getService() {
        return service;
    }
}
