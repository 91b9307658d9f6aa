package app.account;

import app.result.ResultFailure;
import app.result.ResultWrapper;

import app.lambda.SuspendLambda;

import app.intrinsics.CoroutineSingletons;

import app.coroutine.Continuation;

import analytics.AnalyticsDispatcher;

import app.player.util.PlayerUtils;

import app.ui.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.checks.ResultKt;

import z2c.begin.dashboard.me.myAccount.MyAccountFragment;
import z2c.begin.network.models.ResponseBaseModel;

public final class DeleteAccountCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final MyAccountFragment fragment;

    public DeleteAccountCoroutine(MyAccountFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteAccountCoroutine coroutine = new DeleteAccountCoroutine(fragment, continuation);
        coroutine.result = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object t, Object obj2) {
        Object value = ((ResultWrapper) t).value;
        Continuation continuation = (Continuation) obj2;
        return ((DeleteAccountCoroutine) create(new ResultWrapper(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object value = ((ResultWrapper) result).value;
        MyAccountFragment fragment = this.fragment;
        UiHelpersKt.hideLoader(fragment);
        if (!(value instanceof ResultFailure)) {
            ResponseBaseModel model = (ResponseBaseModel) value;
            UiHelpersKt.logFragment(fragment, "deleteUserState: SUCCESS");
            AnalyticsDispatcher.trackEventOrEmpty(6, "account_deleted", null);
            UiHelpersKt.showToastSafe(fragment, model.getMessage());
            UiHelpersKt.restartActivity(fragment, null);
        }
        Throwable error = ResultWrapper.exceptionOrNull(value);
        if (error != null) {
            UiHelpersKt.logFragment(fragment, "deleteUserState " + error);
            UiHelpersKt.showToastSafe(fragment, PlayerUtils.toErrorInfo(error).message);
        }
        return Unit.INSTANCE;
    }
}
