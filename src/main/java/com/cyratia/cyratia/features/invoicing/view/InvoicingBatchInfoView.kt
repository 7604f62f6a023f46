/*
 * Declares an empty interface that the batch info bottom sheet implements.
 */
package com.cyratia.cyratia.features.invoicing.view

interface InvoicingBatchInfoView
