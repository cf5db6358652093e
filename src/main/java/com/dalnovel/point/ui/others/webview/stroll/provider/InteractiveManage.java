/*
 * Keeps one shared registry that maps string keys to BaseParseProvider handlers. The Companion
 * creates the single instance on first use, under a lock, in getInstance. register stores a
 * provider under a key, and getProvider looks it up and logs when none is found.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider;

import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.Logger;

import java.util.HashMap;

public final class InteractiveManage {
    /**
     * 伴生对象
     * 静态单例
     */
    public static final Companion Companion = new Companion();
    private static InteractiveManage mInstance;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized, so concurrent first calls create only one instance. setMInstance can still
         * replace or clear it, and the next getInstance after a null creates a fresh one with an
         * empty map.
         */
        public final synchronized InteractiveManage getInstance() {
            if (getMInstance() == null) {
                setMInstance(new InteractiveManage());
            }
            return getMInstance();
        }


        public  final  InteractiveManage getMInstance() {
            return InteractiveManage.mInstance;
        }

        public final void setMInstance(InteractiveManage manage) {
             InteractiveManage.mInstance = manage;
        }

    }

    /**
     * HashMap集合
     */
    private final HashMap<String, BaseParseProvider> map = new HashMap<>();

    /**
     * 根据传入的key获取对应的provider
     *
     * @param key 找到key对应的provider
     * @return 找到key对应的provider
     */
    public final BaseParseProvider getProvider(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key only logs, and the method then returns null, so callers must check the
        // result.
        if (!(map.get(key) != null)) {
            Logger.d(Intrinsics.stringPlus(" error:not found method /n methodKeyName：", key));
        }
        return map.get(key);
    }

    /**
     * 将对应的method标记key与对应的BaseProvider进行绑定,保存到map集合中
     *
     * @param key          对应的method标记key
     * @param baseProvider 抽象的BaseParseProvider类
     */
    public final void register(String key, BaseParseProvider baseProvider) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(baseProvider, "baseProvider");
        // Registering a key that is already present replaces the earlier provider.
        map.put(key, baseProvider);
    }

    /**
     * Returns the live map itself, so changes made through it affect later lookups.
     */
    public final HashMap<String, BaseParseProvider> getMap() {
        return map;
    }

}
