/*
 * A Challenge fixed to ChallengeType.StepUp that carries parsed StepUpChallengeData along with the
 * request id and result handler given to the base class.
 */
package com.paypal.platform.authsdk.stepup.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.paypal.android.platform.authsdk.authcommon.Challenge;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;
import com.paypal.android.platform.authsdk.authcommon.ChallengeType;

public final class StepUpChallenge extends Challenge {

	private final StepUpChallengeData stepUpChallengeData;

	public StepUpChallenge(String requestId, Function1<Object, ? extends ChallengeResult> resultHandler, StepUpChallengeData stepUpChallengeData) {
		super(requestId, ChallengeType.StepUp, resultHandler);
		// The checks can only run after the super call that Java requires first. A null requestId
		// or null data throws before the field is assigned.
		Intrinsics.checkNotNullParameter(requestId, "requestId");
		Intrinsics.checkNotNullParameter(stepUpChallengeData, "stepUpChallengeData");
		this.stepUpChallengeData = stepUpChallengeData;
	}

	public final StepUpChallengeData getStepUpChallengeData() {
		return this.stepUpChallengeData;
	}
}
