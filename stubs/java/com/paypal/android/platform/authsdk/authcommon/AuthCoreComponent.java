// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The auth core's registries of challenge parsers and challenge handlers.
 */
public class AuthCoreComponent {

    private final ChallengeParserRegistry parsers = new ChallengeParserRegistry();
    private final ChallengeRegistry handlers = new ChallengeRegistry();

    public ChallengeParserRegistry getChallengeParserRegistry() {
        return parsers;
    }

    public ChallengeRegistry getChallengeRegistry() {
        return handlers;
    }

    /** Parsers asked in turn for a raw response. */
    public static final class ChallengeParserRegistry {
        private final List<ChallengeParser> list = new ArrayList<>();

        public void registerChallengeParser(ChallengeParser parser) {
            list.add(parser);
        }
    }

    /** One handler per challenge type. */
    public static final class ChallengeRegistry {
        private final Map<ChallengeType, ChallengeHandler> map = new EnumMap<>(ChallengeType.class);

        public void registerChallengeHandler(ChallengeType type, ChallengeHandler handler) {
            map.put(type, handler);
        }
    }
}
