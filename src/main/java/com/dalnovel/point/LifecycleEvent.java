package com.dalnovel.point;

/**
 * Lifecycle events, with ordinals in declaration order from ATTACH to DETACH.
 */
public enum LifecycleEvent {


    /**
     * on Attach event
     */
    ATTACH,
    /**
     * on Create event
     */
    CREATE,


    /**
     * on CreateView event
     */
    CREATE_VIEW,
    /**
     * on Start event
     */
    START,
    /**
     * on Resume event
     */
    RESUME,
    /**
     * on Pause event
     */
    PAUSE,
    /**
     * on Stop event
     */
    STOP,

    /**
     * on DestroyView event
     */
    DESTROY_VIEW,
    /**
     * on Destroy event
     */
    DESTROY,
    /**
     * on detach event
     */
    DETACH;


}
