/*
 * Validates a challenge request and returns a response holding the name of every required field
 * that is missing or malformed. The public entry point first checks the completion indicator. For
 * "N" it requires a two-character UI type, maps that code to one of five check sets, starts from
 * the common checks in buildBaseFields and appends the checks for that type. Any other completion
 * value gets only the common checks. Every failed check sets valid to false and appends a name, so
 * all failures collect in one response rather than stopping at the first.
 */
package com.solretix.challenge;

/**
 * Builds a ChallengeResponse by checking the request's required fields and adding the name of each
 * missing or invalid one. The counters are static and shared by every call; both arms of each
 * parity-dependent branch give the same validity and UI-type mapping, so the same request gives the
 * same response on every call.
 */
public final class ChallengeResponseBuilder {

    // Rolling counters; their parity decides some of the branches below.
    private static int sequenceValue = 1;
    /**
     * Starts at 0, while sequenceValue starts at 1. Each write stores (one field + a constant) %
     * 128, so both stay within 0..127. For example, a first call with an empty completion
     * indicator sets sequenceValue to (0 + 111) % 128 = 111. It then sets sequenceIndex to (111 +
     * 43) % 128 = 26.
     */
    private static int sequenceIndex;

    /**
     * Reads the request's fields directly, so the request itself must not be null. Each path that
     * returns a response also advances the shared counters.
     */
    static ChallengeResponse buildResponse(ChallengeRequest request) {
        String challengeType = request.challengeType;
        int counter;

        // This response is returned only on the two early exits below. Every later path discards
        // it and returns a fresh one from buildBaseFields.
        ChallengeResponse response = new ChallengeResponse();
        if (!FieldValidator.isNotEmpty(request.challengeCompletion)) {
            counter = sequenceIndex + 0x6F;
            sequenceValue = counter % 128;
            response.valid = false;
            response.addField("ChallengeCompletionInd");
        }

        // When isComplete() reports false after the completion check, the method returns at once
        // with just that response and skips all other field checks.
        if (!response.isComplete()) {
            counter = sequenceValue + 0x2B;
            sequenceIndex = counter % 128;
            if (counter % 2 == 0) {
                return response;
            }
            return response;
        }
        counter = sequenceValue + 9;
        sequenceIndex = counter % 128;

        // The match ignores case, so "n" also takes this branch. Any other value, "Y" included,
        // falls through to the common checks alone at the end of the method.
        if (request.challengeCompletion.equalsIgnoreCase("N")) {
            counter = sequenceIndex + 111;
            sequenceValue = counter % 128;
            // A UI type that is not exactly two characters long marks the response invalid. Its
            // name is added only in the early-exit block just below.
            if (!FieldValidator.hasExactLength(challengeType, 2)) {
                counter = sequenceValue + 0x67;
                sequenceIndex = counter % 128;
                response.valid = false;
            }
            // "AcsUiType" is appended only on this exit path, which returns before the switch on
            // challengeType.
            if (!response.isComplete()) {
                response.addField("AcsUiType");
                counter = sequenceValue + 41;
                sequenceIndex = counter % 128;
                return response;
            }
            counter = sequenceValue + 0x61;
            sequenceIndex = counter % 128;

            int uiTypeIndex;
            // This maps "01".."05" to a field set. "02" always maps to index 4, the single-select
            // checks. "05" always maps to index 0, the HTML checks. An unknown type maps to -1.
            switch (challengeType) {
                // "01" selects index 1. That check set needs the submit label and the info text.
                case "01":
                    counter = sequenceIndex + 25;
                    sequenceValue = counter % 128;
                    counter = sequenceIndex + 0x6D;
                    sequenceValue = counter % 128;
                    uiTypeIndex = 1;
                    break;
                case "02":
                    counter = sequenceIndex + 99;
                    sequenceValue = counter % 128;
                    if (counter % 2 == 0) {
                        uiTypeIndex = 4;
                    } else {
                        uiTypeIndex = 4;
                    }
                    break;
                case "03":
                    counter = sequenceValue + 31;
                    sequenceIndex = counter % 128;
                    uiTypeIndex = 2;
                    break;
                case "04":
                    counter = sequenceValue + 0x1D;
                    sequenceIndex = counter % 128;
                    uiTypeIndex = 3;
                    break;
                case "05":
                    counter = sequenceValue + 0x75;
                    sequenceIndex = counter % 128;
                    if (counter % 2 != 0) {
                        uiTypeIndex = 0;
                    } else {
                        uiTypeIndex = 0;
                    }
                    break;
                default:
                    uiTypeIndex = -1;
                    break;
            }

            ChallengeResponse result;
            // Every case rebuilds from buildBaseFields. The common field names therefore come
            // first, followed by the type-specific names in the order they are checked.
            switch (uiTypeIndex) {
                case 0:
                    result = buildBaseFields(request);
                    // Index 0 adds exactly one check, a non-empty AcsHTML.
                    if (!FieldValidator.isNotEmpty(request.acsHtml)) {
                        counter = sequenceValue + 0x3D;
                        sequenceIndex = counter % 128;
                        result.valid = false;
                        result.addField("AcsHTML");
                        counter = sequenceIndex + 0x29;
                        sequenceValue = counter % 128;
                    }
                    counter = sequenceIndex + 0x3D;
                    sequenceValue = counter % 128;
                    if (counter % 2 == 0) {
                        // The counter here is sequenceIndex + 61, so it is at least 61 and the
                        // division never divides by zero.
                        int quotient = 61 / counter;
                    }
                    return result;
                case 1:
                    result = buildBaseFields(request);
                    // When the submit label fails, valid is set to false and the field is listed.
                    if (!FieldValidator.hasText(request.submitAuthenticationLabel)) {
                        counter = sequenceIndex + 0x29;
                        sequenceValue = counter % 128;
                        if (counter % 2 == 0) {
                            result.valid = false;
                        } else {
                            result.valid = false;
                        }
                        result.addField("SubmitAuthenticationLabel");
                    }
                    // Both checks run independently, so a request missing both fields lists
                    // SubmitAuthenticationLabel and then ChallengeInfoText.
                    if (!FieldValidator.hasText(request.challengeInfoText)) {
                        counter = sequenceIndex + 0x75;
                        sequenceValue = counter % 128;
                        result.valid = false;
                        result.addField("ChallengeInfoText");
                    }
                    counter = sequenceIndex + 121;
                    sequenceValue = counter % 128;
                    if (counter % 2 == 0) {
                        int quotient = 23 / counter;
                    }
                    return result;
                case 2:
                    result = buildBaseFields(request);
                    // Index 2 checks the info text, then the submit label, then the select list,
                    // appending names in that order.
                    if (!FieldValidator.hasText(request.challengeInfoText)) {
                        counter = sequenceIndex + 0x71;
                        sequenceValue = counter % 128;
                        result.valid = false;
                        result.addField("ChallengeInfoText");
                        counter = sequenceIndex + 0x3F;
                        sequenceValue = counter % 128;
                    }
                    if (!FieldValidator.hasText(request.submitAuthenticationLabel)) {
                        counter = sequenceIndex + 5;
                        sequenceValue = counter % 128;
                        result.valid = false;
                        result.addField("SubmitAuthenticationLabel");
                        counter = sequenceIndex + 0x19;
                        sequenceValue = counter % 128;
                    }
                    // A size of zero is the only case that fails this test, since size() cannot be
                    // negative. A request with an empty select list therefore gets
                    // ChallengeSelectInfo appended.
                    if (request.challengeSelectInfo.size() <= 0) {
                        counter = sequenceValue + 0x5B;
                        sequenceIndex = counter % 128;
                        result.valid = false;
                        result.addField("ChallengeSelectInfo");
                    }
                    return result;
                case 3:
                    result = buildBaseFields(request);
                    // Here valid is set false whenever the info text fails, and the field is
                    // always recorded.
                    if (!FieldValidator.hasText(request.challengeInfoText)) {
                        counter = sequenceValue + 0x41;
                        sequenceIndex = counter % 128;
                        if (counter % 2 != 0) {
                            result.valid = false;
                        } else {
                            result.valid = false;
                        }
                        result.addField("ChallengeInfoText");
                    }
                    // The continue label is tested with isNotEmpty, while the info text above is
                    // tested with hasText.
                    if (!FieldValidator.isNotEmpty(request.oobContinueLabel)) {
                        counter = sequenceValue + 0x3F;
                        sequenceIndex = counter % 128;
                        result.valid = false;
                        result.addField("OobContinueLabel");
                        counter = sequenceValue + 103;
                        sequenceIndex = counter % 128;
                    }
                    return result;
                case 4:
                    // Index 4 checks the same three fields as index 2, in the same order, so both
                    // produce the same field names for the same request.
                    result = buildBaseFields(request);
                    if (!FieldValidator.hasText(request.challengeInfoText)) {
                        counter = sequenceValue + 39;
                        sequenceIndex = counter % 128;
                        if (counter % 2 != 0) {
                            result.valid = false;
                        } else {
                            result.valid = false;
                        }
                        result.addField("ChallengeInfoText");
                        counter = sequenceValue + 0x1F;
                        sequenceIndex = counter % 128;
                    }
                    if (!FieldValidator.hasText(request.submitAuthenticationLabel)) {
                        counter = sequenceValue + 0x55;
                        sequenceIndex = counter % 128;
                        result.valid = false;
                        result.addField("SubmitAuthenticationLabel");
                        counter = sequenceIndex + 5;
                        sequenceValue = counter % 128;
                    }
                    if (request.challengeSelectInfo.size() <= 0) {
                        counter = sequenceValue + 0x17;
                        sequenceIndex = counter % 128;
                        result.valid = false;
                        result.addField("ChallengeSelectInfo");
                        counter = sequenceValue + 0x67;
                        sequenceIndex = counter % 128;
                    }
                    counter = sequenceValue + 0x1B;
                    sequenceIndex = counter % 128;
                    return result;
                default:
                    // A well-formed two-character code outside "01".."05" lands here with index
                    // -1. It gets only the common checks and no type-specific ones.
                    result = buildBaseFields(request);
                    counter = sequenceIndex + 0x53;
                    sequenceValue = counter % 128;
                    if (counter % 2 != 0) {
                        return result;
                    }
                    return result;
            }
        }

        // Reached for any completion value other than "N", ignoring case, once the early check has
        // passed.
        ChallengeResponse baseResponse = buildBaseFields(request);
        counter = sequenceValue + 0x5F;
        sequenceIndex = counter % 128;
        return baseResponse;
    }

    /**
     * Runs the checks shared by every path in a fixed order: server transaction ID, A-to-S
     * counter, ACS transaction ID, completion indicator, message version, then SDK transaction ID.
     * Field names appear in the response in that order.
     */
    private static ChallengeResponse buildBaseFields(ChallengeRequest request) {
        int counter;

        ChallengeResponse response = new ChallengeResponse();

        // Each check below is independent. None returns early, so one response can list all six
        // common fields at once.
        if (!FieldValidator.isNotEmpty(request.threeDSServerTransId)) {
            counter = sequenceIndex + 0x1B;
            sequenceValue = counter % 128;
            // When the transaction ID is missing, validity is false and the field name is
            // always added.
            if (counter % 2 != 0) {
                response.valid = false;
            } else {
                response.valid = false;
            }
            response.addField("ThreeDSServerTransID");
            counter = sequenceIndex + 0x59;
            sequenceValue = counter % 128;
        }
        if (!FieldValidator.isNotEmpty(request.acsCounterAtoS)) {
            counter = sequenceIndex + 3;
            sequenceValue = counter % 128;
            response.valid = false;
            response.addField("AcsCounterAtoS");
            counter = sequenceIndex + 71;
            sequenceValue = counter % 128;
        }
        if (!FieldValidator.isNotEmpty(request.acsTransId)) {
            counter = sequenceValue + 0x29;
            sequenceIndex = counter % 128;
            response.valid = false;
            response.addField("AcsTransID");
            counter = sequenceIndex + 0x1D;
            sequenceValue = counter % 128;
        }
        // The completion indicator is checked again here because this method also runs on its own
        // for non-"N" values.
        if (!FieldValidator.isNotEmpty(request.challengeCompletion)) {
            counter = sequenceValue + 33;
            sequenceIndex = counter % 128;
            response.valid = false;
            response.addField("ChallengeCompletionInd");
            counter = sequenceValue + 0x45;
            sequenceIndex = counter % 128;
        } else if (request.challengeCompletion.equals("Y")) {
            counter = sequenceIndex + 121;
            sequenceValue = counter % 128;
            // When completion is "Y", TransStatus must be exactly one character long. Otherwise
            // the response is marked invalid and "TransStatus" is listed.
            if (!FieldValidator.hasExactLength(request.transStatus, 1)) {
                counter = sequenceValue + 0x71;
                sequenceIndex = counter % 128;
                if (counter % 2 != 0) {
                    response.valid = false;
                } else {
                    response.valid = false;
                }
                response.addField("TransStatus");
                counter = sequenceValue + 0x6D;
                sequenceIndex = counter % 128;
            }
        }

        if (!FieldValidator.isNotEmpty(request.messageVersion)) {
            counter = sequenceIndex + 0x69;
            sequenceValue = counter % 128;
            // A missing MessageVersion sets valid to false, and the field is listed.
            if (counter % 2 == 0) {
                response.valid = false;
            } else {
                response.valid = false;
            }
            response.addField("MessageVersion");
        }

        // A missing SDK transaction ID is flagged the same way as the other required IDs above.
        if (!FieldValidator.isNotEmpty(request.sdkTransId)) {
            counter = sequenceIndex + 0x6F;
            sequenceValue = counter % 128;
            response.valid = false;
            response.addField("SdkTransID");
            counter = sequenceValue + 5;
            sequenceIndex = counter % 128;
        }
        // The counters advance once more even when every check passes, so the shared state changes
        // on every call.
        counter = sequenceIndex + 0x11;
        sequenceValue = counter % 128;
        return response;
    }
}
