/*
 * Adapts a StreamingCallbackLambda to a lifecycle Observer, forwarding each emitted value.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.lifecycle.Observer

  class FunctionObserver(private val function: StreamingCallbackLambda) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      function.invoke(t)
    }
  }
