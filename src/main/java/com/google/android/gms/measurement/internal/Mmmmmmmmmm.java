/*
 * Turns names, events and Bundles into readable text, but only when the injected checker's zza()
 * returns true; otherwise the raw string or the toString() output comes back. Each of three name
 * methods maps a name through its own name/label table pair and static cache, producing
 * 'label(name)'. Event formatting maps the event name through these name methods and formats the
 * params with the Bundle formatter. The Bundle formatter maps each key the same way and recurses
 * through nested Bundles, arrays and ArrayLists.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class Mmmmmmmmmm {
    /**
     * Label caches, one per table pair; they are static, so every instance shares them, and each
     * array is created on the first match for its table.
     */
    protected static final AtomicReference Illllllllllllllllllllllllllll = new AtomicReference();
    protected static final AtomicReference Illlllllllllllllllllllllllll = new AtomicReference();
    protected static final AtomicReference Illllllllllllllllllllllllll = new AtomicReference();
    private final Mmmmmmmmmmm Illlllllllllllllllllllllll;

    // Returns "displayName(name)" for a known name, caching the result; unknown names are returned unchanged.
    private static final String Illllllllllllllllllllll(String name, String[] names, String[] displayNames, AtomicReference cache) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(names);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(displayNames);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(cache);
        // The tables must be index-aligned, and the cache array is sized by displayNames.length,
        // so an index i found in names also indexes the cache.
        com.google.android.gms.common.internal.Preconditions.checkArgument(names.length == displayNames.length);
        int i = 0;
        while (true) {
            if (i >= names.length) {
                break;
            } else if (name == names[i] || name.equals(names[i])) {
                // All work on a cache happens under its lock, so concurrent callers build each
                // label only once and then get the same String; for example, label 'Foo' for name
                // 'foo' gives 'Foo(foo)'.
                synchronized (cache) {
                    String[] strArray = (String[]) cache.get();
                    if (strArray == null) {
                        strArray = new String[displayNames.length];
                        cache.set(strArray);
                    }
                    String str = strArray[i];
                    if (str == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(displayNames[i]);
                        sb.append("(");
                        sb.append(names[i]);
                        sb.append(")");
                        String label = sb.toString();
                        strArray[i] = label;
                        str = label;
                    }
                    return str;
                }
            } else {
                i++;
            }
        }
        // A name found in no table entry is returned as it is, and nothing is cached for it.
        return name;
    }

    public Mmmmmmmmmm(Mmmmmmmmmmm debugChecker) {
        this.Illlllllllllllllllllllllll = debugChecker;
    }

    /**
     * A null name stays null and a false zza() returns the name unchanged. Names starting with
     * '_exp_' skip the tables and are not cached, so '_exp_7' becomes 'experiment_id(_exp_7)'.
     */
    protected final String Illlllllllllllllllllllll(String str) {
        if (str == null) {
            return null;
        }
        if (!this.Illlllllllllllllllllllllll.zza()) {
            return str;
        }
        if (str.startsWith("_exp_")) {
            StringBuilder sb = new StringBuilder();
            sb.append("experiment_id(");
            sb.append(str);
            sb.append(")");
            return sb.toString();
        }
        return Illllllllllllllllllllll(str, d.Illlllllllllllllllllllllllll, d.Illllllllllllllllllllllllllll, Illllllllllllllllllllllllll);
    }

    /**
     * Handles null and the checker the same way as the other name methods, but uses a different
     * table pair and cache.
     */
    protected final String Illllllllllllllllllllllll(String str) {
        if (str == null) {
            return null;
        }
        if (!this.Illlllllllllllllllllllllll.zza()) {
            return str;
        }
        return Illllllllllllllllllllll(str, c.Illlllllllllllllllllllllllll, c.Illllllllllllllllllllllllllll, Illlllllllllllllllllllllllll);
    }

    protected final String Illlllllllllllllllllllllll(String str) {
        if (str == null) {
            return null;
        }
        if (!this.Illlllllllllllllllllllllll.zza()) {
            return str;
        }
        return Illllllllllllllllllllll(str, b.Illllllllllllllllllllllllll, b.Illllllllllllllllllllllllllll, Illllllllllllllllllllllllllll);
    }

    /**
     * With zza() true the text reads 'origin=<origin>,name=<label>,params=<Bundle text>'; null
     * params append the four letters 'null', as StringBuilder does for a null String.
     */
    protected final String Illllllllllllllllllllllllll(zzaw event) {
        String str;
        if (!this.Illlllllllllllllllllllllll.zza()) {
            return event.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("origin=");
        sb.append(event.Illlllllllllll);
        sb.append(",name=");
        sb.append(Illlllllllllllllllllllllll(event.Illlllllllllllll));
        sb.append(",params=");
        zzau params = event.Illllllllllllll;
        if (params == null) {
            str = null;
        } else if (!this.Illlllllllllllllllllllllll.zza()) {
            str = params.toString();
        } else {
            str = Illlllllllllllllllllllllllll(params.Illlllllllllllllllllllllll());
        }
        sb.append(str);
        return sb.toString();
    }

    protected final String Illlllllllllllllllllllllllll(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!this.Illlllllllllllllllllllllll.zza()) {
            return bundle.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Bundle[{");
        for (String str : bundle.keySet()) {
            // 8 is the length of 'Bundle[{', so every key except the first gets a ', ' separator.
            if (sb.length() != 8) {
                sb.append(", ");
            }
            sb.append(Illllllllllllllllllllllll(str));
            sb.append("=");
            Object obj = bundle.get(str);
            // A nested Bundle is wrapped in a one-element array, so it prints as
            // '[Bundle[{...}]]'; arrays and ArrayLists go through the same list formatter.
            if (obj instanceof Bundle) {
                str = Illllllllllllllllllllllllllll(new Object[]{obj});
            } else if (obj instanceof Object[]) {
                str = Illllllllllllllllllllllllllll((Object[]) obj);
            } else if (obj instanceof ArrayList) {
                str = Illllllllllllllllllllllllllll(((ArrayList) obj).toArray());
            } else {
                str = String.valueOf(obj);
            }
            sb.append(str);
        }
        sb.append("}]");
        return sb.toString();
    }

    protected final String Illllllllllllllllllllllllllll(Object[] items) {
        // A null array prints as '[]'. Bundle elements are formatted recursively, and any other
        // element, null included, goes through String.valueOf.
        if (items == null) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Object obj : items) {
            String str = obj instanceof Bundle ? Illlllllllllllllllllllllllll((Bundle) obj) : String.valueOf(obj);
            if (str != null) {
                // Length 1 means only '[' has been written so far, so the first item gets no
                // leading comma.
                if (sb.length() != 1) {
                    sb.append(", ");
                }
                sb.append(str);
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
