/*
 * Collects the states of an OTP resend request and records an analytics event when one succeeds.
 * It picks the email or phone event from the view model's current contact channel. Loading and
 * error states record nothing, and every emission returns Unit straight away.
 */
package com.gallerex.sdk.presentation.otp.viewmodel;

import com.gallerex.sdk.analytics.model.AnalyticsEventType;
import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.Success;
import com.gallerex.sdk.common.ErrorState;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.otp.ContactType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResendEventCollector implements FlowCollector<CaptureComponent> {

    public final OtpViewModel viewModel;

    public ResendEventCollector(final OtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final CaptureComponent captureComponent, final Continuation<? super Unit> continuation) {
        final boolean b = captureComponent instanceof LoadingState;
        if (!b) {
            if (captureComponent instanceof Success) {
                int n;
                // The channel is read when Success arrives. EMAIL sets n to 1 and tracks the email
                // event. Any other value, null included, sets n to 0 and tracks the phone event.
                if (this.viewModel.getChannel().getValue() == ContactType.EMAIL) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                if (n != 0) {
                    ((BaseViewModel)this.viewModel).trackEvent(AnalyticsEventType.OTP_EMAIL_CODE_RESEND);
                }
                else {
                    ((BaseViewModel)this.viewModel).trackEvent(AnalyticsEventType.OTP_PHONE_CODE_RESEND);
                }
            }
            else {
                boolean isError = captureComponent instanceof ErrorState;
            }
        }
        // Returning Unit without suspending lets the flow move straight on to its next emission.
        return Unit.INSTANCE;
    }
}
