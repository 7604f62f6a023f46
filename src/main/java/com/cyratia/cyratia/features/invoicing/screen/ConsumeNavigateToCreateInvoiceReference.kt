/*
 * Binds a ListTabViewModel into a Function0 whose invoke calls consumeNavigateToCreateInvoice on
 * that bound view model.
 */
package com.cyratia.cyratia.features.invoicing.screen

import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Super arguments give arity 0, the bound receiver, owner class, method name and its JVM
 * descriptor "()V", meaning no parameters and a void return.
 */
@Suppress("ktlint:standard:function-naming")
internal class ConsumeNavigateToCreateInvoiceReference(
    receiver: ListTabViewModel
) : FunctionReferenceImpl(
    0,
    receiver,
    ListTabViewModel::class.java,
    "consumeNavigateToCreateInvoice",
    "consumeNavigateToCreateInvoice()V",
    0
),
    Function0<Any?> {
    override fun invoke() = (receiver as ListTabViewModel).consumeNavigateToCreateInvoice()
}
