/*
 * Builds and reads dash-separated tracking codes: pulls the spm parameter from a URL or a view's
 * parameters, joins parts while dropping blank and "null" entries, and cuts codes to their first
 * segment or first three segments. Most helpers return a default or an empty string for null or
 * empty input instead of failing.
 */
package com.dalnovel.point;

import android.net.Uri;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class SpmUtils {
    public static final SpmUtils INSTANCE = new SpmUtils();

    private SpmUtils() {
    }

    /**
     * For "?spm=a-b-c" the result is "a"; a null url or a URL without an spm parameter yields
     * defaultSpm.
     */
    public static final String getSpmFromUrl(String url, String defaultSpm) {
        if (url != null) {
            String spm = Uri.parse(url).getQueryParameter("spm");
            if (spm != null) {
                return (String) CollectionsKt.first(StringsKt.split(spm, new String[]{"-"}, false, 0));
            }
        }
        return defaultSpm;
    }

    /**
     * Returns "" when the view, its params or its spm is null or empty.
     */
    public static final String getSpm2(MvpView<?, ?, ?> baseView) {
        boolean quickReturn = false;
        if (baseView != null && baseView.getViewParams() != null) {
            CharSequence charSequence = baseView.getViewParams().getSpm();
            if (charSequence != null && charSequence.length() != 0) {
                quickReturn = false;
            } else {
                quickReturn = true;
            }
            if (!quickReturn) {
                String spm = baseView.getViewParams().getSpm();
                Intrinsics.checkNotNullExpressionValue(spm, "{\n            baseView.viewParams.spm\n        }");
                return spm;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static final String truncateSpm(String spm) {
        boolean quickReturn = true;
        if (spm != null && spm.length() != 0) {
            quickReturn = false;
        }
        if (!quickReturn) {
            // "a-b-c-d" becomes "a-b-c"; codes with three or fewer segments come back unchanged.
            String topSpm = TextUtils.join("-", CollectionsKt.take(StringsKt.split(spm, new String[]{"-"}, false, 0), 3));
            return topSpm;
        } else {
            return "";
        }
    }

    public static final String joinSpm(String... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        Collection collection = new ArrayList();

        for(String element : args) {
            // Drops null, whitespace-only and literal "null" parts, so ("a", " ", "null", "b")
            // joins to "a-b".
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(element) && !Intrinsics.areEqual("null", element)) {
                collection.add(element);
            }
        }

        String applySpm = TextUtils.join("-", collection);
        Intrinsics.checkNotNullExpressionValue(applySpm, "join(SPM_PAGE_JOINER,\n            args.filter { s -> !StringUtils.isTrimEmpty(s) && \"null\" != s })");
        return applySpm;
    }

    public static final String joinSpmTruncated(String... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Joins first, then keeps the first three segments of the joined code.
        return truncateSpm(joinSpm(Arrays.copyOf(args, args.length)));
    }

    public static final String joinDotted(String... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        String s = TextUtils.join(".", args);
        Intrinsics.checkNotNullExpressionValue(s, "join(\".\", args)");
        return s;
    }

    /**
     * Unlike the static helpers this is an instance method, reached through INSTANCE; non-empty
     * input returns its first dash segment and empty input returns defaultSpm.
     */
    public final String getFirstSpmSegment(String spm, String defaultSpm) {
        String first = null;
        if (StringUtils.isNotEmpty(spm)) {
            List segments = spm != null ? StringsKt.split(spm, new String[]{"-"}, false, 0) : null;
            if (segments != null) {
                first = (String) CollectionsKt.first(segments);
            }
            return first;
        }
        return defaultSpm;
    }
}
