/*
 * Handles StepUp challenges by showing StepUpFragment. The constructor registers the instance in
 * the core component's challenge registry under ChallengeType.StepUp. The navigation-based
 * handleChallenge packs the challenge, the result LiveData and the navigation controller into a
 * Bundle, then asks the controller to navigate to StepUpFragment with that Bundle.
 */
package com.paypal.platform.authsdk.stepup.ui;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent;
import com.paypal.android.platform.authsdk.authcommon.Challenge;
import com.paypal.android.platform.authsdk.authcommon.ChallengeHandler;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;
import com.paypal.android.platform.authsdk.authcommon.ChallengeType;
import com.paypal.android.platform.authsdk.authcommon.ObjectWrapperForBinder;
import com.paypal.android.platform.authsdk.authcommon.ui.HostNavigationController;

import kotlin.NotImplementedError;

public final class StepUpHandler implements ChallengeHandler  {
    public StepUpHandler(AuthCoreComponent authCoreComponent) {
        Intrinsics.checkNotNullParameter(authCoreComponent, "authCoreComponent");
        authCoreComponent.getChallengeRegistry().registerChallengeHandler(ChallengeType.StepUp, this);
    }

    @Override
    public Object handleChallenge(Challenge challenge, Continuation<? super ChallengeResult> continuation) {
        throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "Not yet implemented"));
    }

    @Override
    public void handleChallenge(Challenge challenge, HostNavigationController hostNavigationController, MutableLiveData<ChallengeResult> challengeResultLiveData) {


        Intrinsics.checkNotNullParameter(challenge, "challenge");
        Intrinsics.checkNotNullParameter(hostNavigationController, "hostNavigationController");
        Intrinsics.checkNotNullParameter(challengeResultLiveData, "challengeResultLiveData");


        // putBinder takes an IBinder, so each object is wrapped in ObjectWrapperForBinder instead
        // of being parceled. The keys "challenge", "challenge_result" and "ui_navigator" are the
        // names the destination receives them under.
        Bundle bundle = new Bundle();
        bundle.putBinder("challenge", new ObjectWrapperForBinder(challenge));
        bundle.putBinder("challenge_result", new ObjectWrapperForBinder(challengeResultLiveData));
        bundle.putBinder("ui_navigator", new ObjectWrapperForBinder(hostNavigationController));


        // The Kotlin class lookup resolves to StepUpFragment.class. This method returns no result
        // itself; the challengeResultLiveData placed in the bundle is the channel for one.
        hostNavigationController.navigate(JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(StepUpFragment.class)), bundle);

    }
}
