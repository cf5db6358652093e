package com.dalnovel.point;

/**
 * The app-wide service ServiceLocator hands out; callers ask nothing of it yet.
 */
public interface AppService {
}
