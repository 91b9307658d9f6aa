package app.account;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import analytics.AnalyticsDispatcher;

import app.player.util.PlayerUtils;

import app.ui.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import z2c.begin.dashboard.me.myAccount.MyAccountFragment;
import z2c.begin.network.models.ResponseBaseModel;

public final class DeleteAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MyAccountFragment fragment;

    public DeleteAccountCoroutine(MyAccountFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DeleteAccountCoroutine coroutine = new DeleteAccountCoroutine(fragment, continuation);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object t, Object completion) {
        Object value = t;
        Continuation continuation = (Continuation) completion;
        return ((DeleteAccountCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumed);
        Object value = result;
        MyAccountFragment fragment = this.fragment;
        UiHelpersKt.hideLoader(fragment);
        if (!(value instanceof Throwable)) {
            ResponseBaseModel model = (ResponseBaseModel) value;
            UiHelpersKt.logFragment(fragment, "deleteUserState: SUCCESS");
            AnalyticsDispatcher.trackEvent("account_deleted");
            UiHelpersKt.showToastSafe(fragment, model.getMessage());
            UiHelpersKt.restartActivity(fragment, null);
        }
        Throwable error = value instanceof Throwable ? (Throwable) value : null;
        if (error != null) {
            UiHelpersKt.logFragment(fragment, "deleteUserState " + error);
            UiHelpersKt.showToastSafe(fragment, PlayerUtils.toErrorInfo(error).getMessage());
        }
        return Unit.INSTANCE;
    }
}
