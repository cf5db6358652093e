/*
 * Holds the values of one 3-D Secure challenge request as char arrays and clears the sensitive
 * ones when run. The constructor copies ids and the version from a ChallengeRequest, takes at most
 * one challenge entry from a ChallengeDataHolder, and records over-long entries in errorReporter.
 * Each accessor reads one of two static counters, writes sums modulo 128 back to the counters, and
 * some return their field only when a sum has the right parity, throwing otherwise. The counters
 * are shared by every instance, so whether a call succeeds depends on the order of all earlier
 * calls.
 */
package com.solretix.challenge;

public final class ChallengeRequestTask implements Runnable {
    // Counters driving the parity checks in the accessors below
    static int stateCounter = 1;
    /**
     * Second shared counter. The writes shown add a positive constant and take % 128, so starting
     * from 1 and 0 both counters stay in 0..127, and % 2 gives their parity.
     */
    static int stateCounterNext;
    public char[] sdkTransId;
    public char[] sdkEphemPubKey;
    public char[] messageExtension;
    public char[] deviceInfo;
    private char[] sessionKey;
    public ChallengeRequest challengeRequest;
    /**
     * Collects constructor validation failures: its valid flag is cleared and the name of the
     * rejected entry is added.
     */
    public ChallengeResponse errorReporter;
    char[] acctNumber;
    char[] threeDsRequestorId;
    char[] requestorName;
    char[] messageType;
    char[] messageVersion;
    public char[] messageId;
    public char[] challengeData;
    public char[] challengeHtmlData;
    public char[] sdkTransaction;
    char[] protocolVersion;
    char[] acsUrl;
    /**
     * Becomes true only when the holder's dataEntryFlag is set; otherwise it keeps the default
     * false.
     */
    public boolean dataEntryRequired;

    public ChallengeRequestTask(ChallengeRequest challengeRequest, ChallengeDataHolder challengeDataHolder) {
        this.challengeRequest = challengeRequest;
        errorReporter = new ChallengeResponse();
        // The names here don't match what is copied into them: acctNumber gets
        // threeDSServerTransId, threeDsRequestorId gets acsTransId, and requestorName gets
        // sdkTransId.
        acctNumber = CharArrays.toCharArray(challengeRequest.threeDSServerTransId);
        threeDsRequestorId = CharArrays.toCharArray(challengeRequest.acsTransId);
        requestorName = CharArrays.toCharArray(challengeRequest.sdkTransId);
        messageType = CharArrays.toCharArray("CReq");
        messageVersion = CharArrays.toCharArray(challengeRequest.messageVersion);
        // Only one branch of this chain runs, tested in this order. The first holder entry that
        // is not empty is taken, and later entries are ignored. Arrays are stored by
        // reference, so wiping them later also clears the holder's arrays.
        if (!CharArrays.isNullOrEmpty(challengeDataHolder.challengeDataEntry)) {
            // Unlike the list and HTML entries below, this entry and challengeInfoEntry are stored
            // without any length limit.
            this.messageId = challengeDataHolder.challengeDataEntry;
        } else if (!CharArrays.isNullOrEmpty(challengeDataHolder.challengeDataEntryList)) {
            int length = challengeDataHolder.challengeDataEntryList.length;
            // Lists of up to 45 chars are kept. For example, a 46-char list leaves challengeData
            // null, marks errorReporter invalid and adds "challengeDataEntry"; the later else-if
            // branches are not tried.
            if (length <= 45) {
                this.challengeData = challengeDataHolder.challengeDataEntryList;
            } else {
                ChallengeResponse challengeResponse = this.errorReporter;
                challengeResponse.valid = false;
                challengeResponse.addField("challengeDataEntry");
            }
        } else if (!CharArrays.isNullOrEmpty(challengeDataHolder.challengeHtmlDataEntry)) {
            int length2 = challengeDataHolder.challengeHtmlDataEntry.length;
            // Same rule with a limit of 256. The field name reported is "challengeHTMLDataEntry",
            // spelled differently from the holder field.
            if (length2 <= 256) {
                this.challengeHtmlData = challengeDataHolder.challengeHtmlDataEntry;
            } else {
                ChallengeResponse challengeResponse2 = this.errorReporter;
                challengeResponse2.valid = false;
                challengeResponse2.addField("challengeHTMLDataEntry");
            }
        } else if (!CharArrays.isNullOrEmpty(challengeDataHolder.challengeInfoEntry)) {
            this.sdkTransaction = challengeDataHolder.challengeInfoEntry;
        } else if (challengeRequest.messageVersion.equalsIgnoreCase("2.2.0") && isDataValid()) {
            this.protocolVersion = LogConfig.defaultVersion;
        }
        // challengeInfoText() is called once for the test and once for the value. This runs
        // whichever branch above was taken, and acsUrl stays null for a null or empty result.
        if (!(challengeDataHolder.challengeInfoText() == null || CharArrays.isNullOrEmpty(challengeDataHolder.challengeInfoText()))) {
            this.acsUrl = challengeDataHolder.challengeInfoText();
        }
        if (challengeDataHolder.dataEntryFlag) {
            this.dataEntryRequired = true;
        }
    }

    /**
     * Returns deviceInfo unconditionally. The bit expressions reduce to additions:
     * stateCounterNext = (stateCounter + 13) % 128, then stateCounter = (that + 101) % 128. From
     * the start value 1 this gives 14, then 115.
     */
    static char[] access$3700(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = i & 0xd;
        int i2 = (i ^ 0xd | i1) << 1;
        int i3 = -((i | 0xd) & ~i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        stateCounterNext = i5;
        int i6 = i4 % 2;
        char[] cs = challengeRequestTask.deviceInfo;
        int i7 = i5 & 0x65;
        int i8 = i5 | 0x65;
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        stateCounter = i9 % 128;
        int i10 = i9 % 2;
        return cs;
    }

    /**
     * Sets stateCounterNext = (stateCounter + 27) % 128 and returns challengeData only if that is
     * even, that is for odd stateCounter. Otherwise the call throws ArithmeticException.
     */
    static char[] access$3800(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = (i & 0x1c) + (i | 0x1c);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        stateCounterNext = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        char[] cs = challengeRequestTask.challengeData;
        if (i3 != 0) {
            try {
                int i4 = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cs;
    }

    /**
     * From n = stateCounterNext: stateCounter = (n + 19) % 128, then stateCounterNext =
     * (stateCounter + 41) % 128. requestorName is returned only when the second sum is even; for n
     * = 0 that is 19, then 60.
     */
    static char[] access$3900(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = i & 0x13;
        int i2 = i | 0x13;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        stateCounter = i4;
        int i5 = i3 % 2;
        char[] cs = challengeRequestTask.requestorName;
        int i6 = (i4 | 0x29) << 1;
        int i7 = -(~i4 & 0x29 | i4 & ~0x29);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        stateCounterNext = i8 % 128;
        if ((i8 % 2 != 0 ? 92 : 4) != 4) {
            try {
                int i9 = 56 / 0;
                return cs;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cs;
    }

    /**
     * Both writes go to stateCounterNext, and the second one, (stateCounter + 111) % 128, is kept.
     * messageType is returned when it is even (stateCounter odd); otherwise the call throws.
     */
    static char[] access$4000(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = ((i | 0x69) << 1) - (i ^ 0x69);
        stateCounterNext = i1 % 128;
        int i2 = i1 % 2;
        char[] cs = challengeRequestTask.messageType;
        int i3 = ((i | 0x6f) << 1) - (i ^ 0x6f);
        stateCounterNext = i3 % 128;
        if ((i3 % 2 != 0 ? 71 : 34) != 71) {
            return cs;
        }
        try {
            int i4 = 8 / 0;
            return cs;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns acctNumber with no condition. ~x + 2x equals x - 1, so the first write is
     * stateCounter + 5, later overwritten by stateCounter + 103, both modulo 128.
     */
    static char[] access$4100(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = (i ^ 6) + ((i & 6) << 1);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        stateCounterNext = i2 % 128;
        int i3 = i2 % 2;
        char[] cs = challengeRequestTask.acctNumber;
        int i4 = i & 0x67;
        int i5 = i ^ 0x67 | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        stateCounterNext = i6 % 128;
        int i7 = i6 % 2;
        return cs;
    }

    /**
     * The expression reduces to stateCounter + 93. protocolVersion is returned when that is even
     * (stateCounter odd), and stateCounter itself is left unchanged.
     */
    static char[] access$4200(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = i & 0x5d;
        int i2 = ((i | 0x5d) & ~i1) - ~(i1 << 1) - 1;
        stateCounterNext = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        char[] cs = challengeRequestTask.protocolVersion;
        if (i3 == 1) {
            try {
                int i4 = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cs;
    }

    /**
     * Sets stateCounter = (stateCounterNext + 13) % 128 and returns threeDsRequestorId when that
     * is odd; for example, n = 0 gives 13. An even value reaches throw null, which raises
     * NullPointerException.
     */
    static char[] access$4300(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = (i & 0xd) + (i | 0xd);
        stateCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        char[] cs = challengeRequestTask.threeDsRequestorId;
        if (i2 != 0) {
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With n = stateCounterNext, stateCounter becomes (n + 43) % 128. When that is odd (n even),
     * messageId is returned after a second write of (n + 121) % 128; otherwise
     * NullPointerException is thrown. For n = 0 this gives 43, then 121.
     */
    static char[] access$4400(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = (i ^ 0x2b | i & 0x2b) << 1;
        int i2 = -(0x2b & ~i | i & ~0x2b);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2 == 0 ? 1 : 0;
        char[] cs = challengeRequestTask.messageId;
        if (i4 != 1) {
            int i5 = i ^ 0x79;
            int i6 = (i & 0x79 | i5) << 1;
            int i7 = -i5;
            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
            stateCounter = i8 % 128;
            int i9 = i8 % 2;
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns messageVersion unconditionally. stateCounterNext is written twice and ends at
     * (stateCounter + 11) % 128, since (i | 12) * 2 - (i ^ 12) is i + 12.
     */
    static char[] access$4500(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = i & ~0x2f | ~i & 0x2f;
        int i2 = -(-((i & 0x2f) << 1));
        int i3 = (i1 & i2) + (i1 | i2);
        stateCounterNext = i3 % 128;
        int i4 = i3 % 2;
        char[] cs = challengeRequestTask.messageVersion;
        int i5 = ((i | 0xc) << 1) - (i ^ 0xc) - 1;
        stateCounterNext = i5 % 128;
        int i6 = i5 % 2;
        return cs;
    }

    /**
     * The last write is stateCounterNext = (stateCounter + 47) % 128, and the earlier +113 value
     * is discarded. acsUrl is returned when the sum is even (stateCounter odd); otherwise
     * ArithmeticException is thrown.
     */
    static char[] access$4600(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = i & 0x71;
        int i2 = i1 - ~-(-(i ^ 0x71 | i1)) - 1;
        stateCounterNext = i2 % 128;
        int i3 = i2 % 2;
        char[] cs = challengeRequestTask.acsUrl;
        int i4 = ((i ^ 0x2f | i & 0x2f) << 1) - (~i & 0x2f | i & ~0x2f);
        stateCounterNext = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int i5 = 39 / 0;
                return cs;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cs;
    }

    /**
     * With n = stateCounterNext, stateCounter = (n + 73) % 128. An odd result (n even) returns
     * sdkTransId and sets stateCounter to (n + 99) % 128; an even one throws NullPointerException.
     */
    public final char[] getSdkTransId() {
        int i = stateCounterNext;
        int i1 = i ^ 0x49;
        int i2 = (i & 0x49) << 1;
        int i3 = (i1 & i2) + (i1 | i2);
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 55 : 93) == 93) {
            char[] cs = this.sdkTransId;
            int i4 = ((i | 0x64) << 1) - (i ^ 0x64) + 0 - 1;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounterNext = (s + 119) % 128, and odd values throw at once. With s = 1: 120 is even,
     * then stateCounter = (120 + 123) % 128 = 115, which is odd, so sdkEphemPubKey is returned.
     */
    public final char[] getSdkEphemPubKey() {
        int i = stateCounter;
        int i1 = i & 0x77;
        int i2 = i ^ 0x77 | i1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        int i4 = i3 % 128;
        stateCounterNext = i4;
        char[] cs;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            cs = this.sdkEphemPubKey;
        } else {
            cs = this.sdkEphemPubKey;
            try {
                int i5 = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The 123 is added to the reduced counter, not the raw sum; parity is the same either way,
        // because 128 is even.
        i4 += 124;
        int i5 = i4 - 1;
        stateCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 56 : 18) != 56) {
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounterNext = (s + 45) % 128, then stateCounter = (that + 75) % 128. acsUrl is returned
     * when the latter is odd, which happens for odd s; from s = 1 this gives 46, then 121.
     */
    public final char[] getAcsUrl() {
        int i = stateCounter;
        int i1 = ((i | 0x2d) << 1) - (i ^ 0x2d);
        int i2 = stateCounterNext = i1 % 128;
        int i3 = i1 % 2;
        char[] cs = this.acsUrl;
        int i4 = i2 + 76 - 1;
        stateCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 30 : 10) != 30) {
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * From n = stateCounterNext: stateCounter = (n + 123) % 128 and stateCounterNext =
     * (stateCounter + 3) % 128. sdkTransaction is returned when that is even, which happens for
     * even n.
     */
    public final char[] getSdkTransaction() {
        int i = stateCounterNext + 124;
        int i1 = (i & ~0) + (i | 0xffffffff);
        int i2 = i1 % 128;
        stateCounter = i2;
        int i3 = i1 % 2;
        char[] cs = this.sdkTransaction;
        int i4 = i2 & ~3 | ~i2 & 3;
        int i5 = (i2 & 3) << 1;
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        stateCounterNext = i6 % 128;
        if ((i6 % 2 != 0 ? 0 : 1) == 1) {
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No condition: stateCounterNext = (s + 47) % 128, then stateCounter = (that + 11) % 128. From
     * s = 1 this gives 48, then 59.
     */
    public final char[] getChallengeHtmlData() {
        int i = stateCounter;
        int i1 = i & 0x2f;
        int i2 = ((i ^ 0x2f | i1) << 1) - ((i | 0x2f) & ~i1);
        int i3 = i2 % 128;
        stateCounterNext = i3;
        int i4 = i2 % 2;
        char[] cs = this.challengeHtmlData;
        int i5 = (i3 & 0xb) + (i3 | 0xb);
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return cs;
    }

    /**
     * No condition. stateCounterNext is set to s + 1 and then overwritten by (s + 73) % 128,
     * computed from the same s.
     */
    public final char[] getChallengeData() {
        int i = stateCounter;
        int i1 = i + 3 - 1 + 0 - 1;
        stateCounterNext = i1 % 128;
        int i2 = i1 % 2;
        char[] cs = this.challengeData;
        int i3 = (i & ~0x49 | ~i & 0x49) + ((i & 0x49) << 1);
        stateCounterNext = i3 % 128;
        int i4 = i3 % 2;
        return cs;
    }

    /**
     * stateCounterNext = (s + 47) % 128, then stateCounter = (that + 77) % 128. messageExtension
     * is returned when the latter is odd (s odd); even values throw ArithmeticException.
     */
    public final char[] getMessageExtension() {
        int i = stateCounter;
        int i1 = (i & 0x2f) + (i | 0x2f);
        int i2 = i1 % 128;
        stateCounterNext = i2;
        int i3 = i1 % 2;
        char[] cs = this.messageExtension;
        int i4 = (i2 & 0x4e) + (i2 | 0x4e) - 1;
        stateCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 99 : 24) != 24) {
            try {
                int i5 = 17 / 0;
                return cs;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cs;
    }

    /**
     * From n = stateCounterNext, stateCounter is set to n + 63 and then to (n + 19) % 128. The
     * flag is returned when that is odd (n even); otherwise ArithmeticException is thrown.
     */
    public final boolean isDataEntryRequired() {
        int i = stateCounterNext;
        int i1 = i + 64 - 1;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.dataEntryRequired;
        int i3 = i & 0x13;
        int i4 = i3 - ~-(-(i ^ 0x13 | i3)) - 1;
        stateCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 98 : 31) != 98) {
            return z;
        }
        try {
            int i5 = 15 / 0;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only stateCounterNext changes, to (s + 107) % 128. deviceInfo is returned when that is even
     * (s odd), for example 108 from s = 1; odd values throw NullPointerException.
     */
    public final char[] getDeviceInfo() {
        int i = stateCounter;
        int i1 = (i ^ 0x6b) + ((i & 0x6b) << 1);
        stateCounterNext = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return this.deviceInfo;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounterNext = (s + 23) % 128. If even, messageId is returned and stateCounterNext
     * becomes (s + 25) % 128, computed from s rather than the first sum; odd values throw
     * NullPointerException.
     */
    public final char[] getMessageId() {
        int i = stateCounter;
        int i1 = (i & 0x18) + (i | 0x18);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        stateCounterNext = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) == 0) {
            char[] cs = this.messageId;
            int i3 = i ^ 0x19;
            int i4 = (i & 0x19 | i3) << 1;
            int i5 = -i3;
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            stateCounterNext = i6 % 128;
            int i7 = i6 % 2;
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No condition. stateCounterNext ends at (s + 119) % 128, and the s + 19 write before it is
     * discarded.
     */
    public final char[] getProtocolVersion() {
        int i = stateCounter;
        int i1 = i | 0x13;
        int i2 = i1 << 1;
        int i3 = -(i1 & ~(i & 0x13));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateCounterNext = i4 % 128;
        int i5 = i4 % 2;
        char[] cs = this.protocolVersion;
        int i6 = i + 119;
        stateCounterNext = i6 % 128;
        int i7 = i6 % 2;
        return cs;
    }

    /**
     * Returns true for a challengeType other than "05" and "04", and false for those two when the
     * later parity check passes. With n = stateCounterNext, stateCounter = (n + 3) % 128; an even
     * value takes the else branch, which throws ArithmeticException.
     */
    public final boolean isDataValid() {
        int i = stateCounterNext;
        int i1 = 1;
        int i2 = (i ^ 3 | i & 3) << 1;
        int i3 = -(~i & 3 | i & ~3);
        int i4 = (i2 & i3) + (i3 | i2);
        stateCounter = i4 % 128;
        l1: {
            if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                // On the odd path, "05" breaks out of the block, skipping the "04" test and going
                // straight to the false-or-throw section.
                if ((!this.challengeRequest.challengeType.equals("05") ? 1 : 0) == 0) {
                    break l1;
                }
            } else {
                boolean equals = this.challengeRequest.challengeType.equals("05");
                int i5;
                try {
                    int i6 = 73 / 0;
                    i5 = !equals ? 90 : 67;
                } catch (Throwable e) {
                    throw e;
                }
                if (i5 != 90) {
                    break l1;
                }
            }
            // stateCounterNext = (stateCounter + 31) % 128; for n = 0, stateCounter is 3 here and
            // the new value is 34.
            int i5 = stateCounter;
            int i6 = (i5 ^ 0x20) + ((i5 & 0x20) << 1);
            int i7 = (i6 & ~0) + (i6 | 0xffffffff);
            stateCounterNext = i7 % 128;
            int i8 = i7 % 2;
            // A type other than "04" that got this far returns true, with stateCounter last set to
            // (stateCounterNext + 9) % 128, which is 43 in the example.
            if ((!this.challengeRequest.challengeType.equals("04") ? 1 : 0) == 1) {
                int i9 = stateCounterNext;
                int i10 = ((i9 ^ 0x11 | i9 & 0x11) << 1) - (0x11 & ~i9 | i9 & ~0x11);
                stateCounter = i10 % 128;
                int i11 = i10 % 2;
                int i12 = i9 + 10 - 1;
                stateCounter = i12 % 128;
                int i13 = i12 % 2;
                return true;
            }
        }
        // Reached for "05" or "04". stateCounter = (stateCounterNext + 123) % 128, and false is
        // returned only when that is odd. For "05" with n = 0 the value is 123; for "04" it is (34
        // + 123) % 128 = 29.
        int i5 = stateCounterNext;
        int i6 = i5 & ~0x7b | ~i5 & 0x7b;
        int i7 = (i5 & 0x7b) << 1;
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateCounter = i8 % 128;
        if ((i8 % 2 == 0 ? 0 : i1) != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter = (n + 85) % 128 from n = stateCounterNext. An odd value (n even) returns
     * sdkTransId and sets stateCounterNext to (stateCounter + 111) % 128; an even value throws
     * NullPointerException.
     */
    private static char[] getSdkTransIdOf(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = (i ^ 0x55 | i & 0x55) << 1;
        int i2 = -(~i & 0x55 | i & ~0x55);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        stateCounter = i4;
        int i5 = i3 % 2 == 0 ? 1 : 0;
        char[] cs = challengeRequestTask.sdkTransId;
        if (i5 != 1) {
            i4 += 112;
            int i6 = i4 - 0 - 1;
            stateCounterNext = i6 % 128;
            int i7 = i6 % 2;
            return cs;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter = (n + 119) % 128. Only an odd value (n even) can return, and then n + 23 is
     * also odd, so the second check passes. stateCounterNext is not written.
     */
    private static char[] getSdkEphemPubKeyOf(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = i & 0x77;
        int i2 = ((i ^ 0x77 | i1) << 1) - (~i1 & (i | 0x77));
        stateCounter = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        char[] cs = challengeRequestTask.sdkEphemPubKey;
        if (i3 != 0) {
            int i4 = (i ^ 0x18) + ((i & 0x18) << 1);
            int i5 = ~i4 + ((i4 & ~0) << 1);
            stateCounter = i5 % 128;
            if ((i5 % 2 == 0 ? 67 : 83) == 83) {
                return cs;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No condition: stateCounterNext = (s + 119) % 128, then stateCounter = (that + 113) % 128.
     */
    private static char[] getChallengeHtmlDataOf(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter;
        int i1 = (i & 0x77) + (i | 0x77);
        int i2 = i1 % 128;
        stateCounterNext = i2;
        int i3 = i1 % 2;
        char[] cs = challengeRequestTask.challengeHtmlData;
        int i4 = ((i2 ^ 0x71 | i2 & 0x71) << 1) - (~i2 & 0x71 | i2 & ~0x71);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return cs;
    }

    /**
     * stateCounter = (stateCounterNext + 75) % 128. messageExtension is returned when that is odd
     * (stateCounterNext even); otherwise ArithmeticException is thrown.
     */
    private static char[] getMessageExtensionOf(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = (i & 0x4c) + (i | 0x4c) - 0 - 1;
        stateCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        char[] cs = challengeRequestTask.messageExtension;
        if (i2 == 1) {
            try {
                int i3 = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cs;
    }

    /**
     * No condition: stateCounter = (n + 43) % 128, then stateCounterNext = (that + 11) % 128.
     */
    private static char[] getSessionKeyOf(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounterNext;
        int i1 = i & 0x2b;
        int i2 = (i | 0x2b) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        int i5 = i4 % 128;
        stateCounter = i5;
        int i6 = i4 % 2;
        char[] cs = challengeRequestTask.sessionKey;
        int i7 = i5 & 0xb;
        int i8 = i5 | 0xb;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        stateCounterNext = i9 % 128;
        int i10 = i9 % 2;
        return cs;
    }

    // Wipes the sensitive buffers once the request is done
    @Override
    public final void run() {
        // stateCounterNext becomes (s + 123) % 128. The getters below then chain the counters;
        // getMessageExtensionOf, getSdkEphemPubKeyOf and getSdkTransIdOf all read the same
        // stateCounterNext, because none writes it before its check, and each returns only when it
        // is even.
        int i = stateCounter;
        int i1 = ((i | 0x7c) << 1) - (i ^ 0x7c);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        stateCounterNext = i2 % 128;
        int i3 = i2 % 2;
        // The wipes run in this order; if a getter throws, every buffer after it is left as it is.
        CharArrays.wipe(getChallengeHtmlDataOf(this));
        // challengeData is read directly, so this step leaves the counters unchanged.
        CharArrays.wipe(this.challengeData);
        CharArrays.wipe(getSdkTransactionOf(this));
        CharArrays.wipe(getSessionKeyOf(this));
        CharArrays.wipe(getMessageExtensionOf(this));
        CharArrays.wipe(getSdkEphemPubKeyOf(this));
        CharArrays.wipe(getSdkTransIdOf(this));
        // stateCounter = (n + 103) % 128 from the value getSdkTransIdOf just wrote. run returns
        // normally when that is odd; otherwise ArithmeticException is thrown.
        int i4 = stateCounterNext;
        int i5 = i4 & 0x67;
        int i6 = i5 + (i4 ^ 0x67 | i5);
        stateCounter = i6 % 128;
        if ((i6 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i7 = 31 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * No condition: stateCounterNext = (s + 35) % 128, then stateCounter = (that + 77) % 128.
     */
    private static char[] getSdkTransactionOf(ChallengeRequestTask challengeRequestTask) {
        int i = stateCounter + 35;
        int i1 = i % 128;
        stateCounterNext = i1;
        int i2 = i % 2;
        char[] cs = challengeRequestTask.sdkTransaction;
        int i3 = (i1 ^ 0x4d | i1 & 0x4d) << 1;
        int i4 = -(~i1 & 0x4d | i1 & ~0x4d);
        int i5 = (i3 & i4) + (i3 | i4);
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return cs;
    }
}
