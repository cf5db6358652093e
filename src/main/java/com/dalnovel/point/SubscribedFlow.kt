@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalnovel.point

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Collector that runs [action] once on subscription and forwards all emissions to [upstream].
 */
internal class SubscribedFlow<T>(
    private val upstream: FlowCollector<T>,
    private val action: suspend (FlowCollector<in T>) -> Unit
) : FlowCollector<T> {

    /* Forwards values to the wrapped collector */
    override suspend fun emit(value: T) {
        upstream.emit(value)
    }

    /* Runs the subscription action, then the wrapped collector's own subscription action if it has one */
    suspend fun onSubscription() {
        // Wraps upstream so emissions made from the action go through SafeCollector's context
        // checks.
        val collector = SafeCollector(upstream, coroutineContext)
        try {
            action(collector)
        } catch (e: Throwable) {
            // Release on the failure path too, so the intercepted state is freed before the error
            // propagates.
            collector.releaseIntercepted()
            throw e
        }
        collector.releaseIntercepted()
        // Nested subscriptions run after this action, outermost first.
        if (upstream is SubscribedFlow<*>) {
            upstream.onSubscription()
        }
    }
}
